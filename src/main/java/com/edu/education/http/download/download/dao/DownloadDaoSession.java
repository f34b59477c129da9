/*
 * A session holding one DownloadDao built from a cloned copy of the master's config.
 */
package com.edu.education.http.download.download.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

public class DownloadDaoSession extends AbstractDaoSession{
    private final DaoConfig daoConfig;
    private final DownloadDao downloadDao;
    public DownloadDaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap){
        super(db);
        // Cloning gives each session its own identity scope of the requested type without touching
        // the master's shared config. The entry exists because DownloadDaoMaster's constructor
        // registered DownloadDao.
        daoConfig = daoConfigMap.get(DownloadDao.class).clone();
        daoConfig.initIdentityScope(type);

        downloadDao = new DownloadDao(daoConfig, this);

        registerDao(DownloadInfo.class, downloadDao);

    }

    public DownloadDao getDownloadDao() {
        return downloadDao;
    }
}
