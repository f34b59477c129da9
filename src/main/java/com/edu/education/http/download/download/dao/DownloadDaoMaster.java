/*
 * greenDAO schema master for a single table of DownloadInfo rows at schema version 1. The
 * constructor registers DownloadDao so its config lands in daoConfigMap, which each
 * DownloadDaoSession copies. OpenHelper creates the table on a new database, and DevOpenHelper
 * handles upgrades by dropping and recreating it.
 */
package com.edu.education.http.download.download.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

public class DownloadDaoMaster extends AbstractDaoMaster {
    public DownloadDaoMaster(SQLiteDatabase db){
        // This version must match the one OpenHelper passes to SQLiteOpenHelper.
        super(db, 1);
        registerDaoClass(DownloadDao.class);
    }

    public static  void createAllTables(SQLiteDatabase db, boolean ifNotExists){
        DownloadDao.createTable(db,ifNotExists);
    }


    public static void dropAllTables(SQLiteDatabase db, boolean ifExists){
        DownloadDao.dropTable(db,ifExists);
    }

    @Override
    public DownloadDaoSession newSession() {
        return new DownloadDaoSession(db,IdentityScopeType.Session,daoConfigMap);
    }

    @Override
    public DownloadDaoSession newSession(IdentityScopeType type) {
        return new DownloadDaoSession(db,type,daoConfigMap);
    }


    public static abstract class OpenHelper extends SQLiteOpenHelper{
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory ){
            super(context, name, factory,1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            Log.i("greenDAO","Creating tables for schema version " + 1);
            // onCreate runs only for a new database file, so the table is created without an
            // existence check.
            createAllTables(sqLiteDatabase, false);
        }

    }


    public static class DevOpenHelper extends OpenHelper{
        public DevOpenHelper(Context context,String name, SQLiteDatabase.CursorFactory factory){
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            Log.i("greenDAO","Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Every stored row is lost: the table is dropped if present and rebuilt empty.
            dropAllTables(sqLiteDatabase,true);
            onCreate(sqLiteDatabase);
        }

    }

}
