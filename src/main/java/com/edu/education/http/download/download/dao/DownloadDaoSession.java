package com.edu.education.http.download.download.dao;

import android.database.sqlite.SQLiteDatabase;

import com.edu.education.AbstractDao;
import com.edu.education.AbstractDaoSession;
import com.edu.education.DaoConfig;
import com.edu.education.IdentityScopeType;

import java.util.Map;

public class DownloadDaoSession extends AbstractDaoSession{
    private final DaoConfig daoConfig;
    private final DownloadDao downloadDao;
    public DownloadDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap){
        super(db);
        daoConfig = daoConfigMap.get(DownloadDao.class).clone();
        daoConfig.initIdentityScope(type);

        downloadDao = new DownloadDao(daoConfig, this);

        registerDao(DownloadInfo.class, downloadDao);

    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }
}
