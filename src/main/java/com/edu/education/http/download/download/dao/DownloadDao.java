/*
 * Maps DownloadInfo objects to the DOWNLOAD_INFO table for greenDAO, with the url text as primary
 * key. Properties, createTable, bindValues and readEntity all use one column order: url, download
 * id, size, path, name, type, status. bindValues writes an entity into statement positions 1 to 7,
 * and readEntity rebuilds one from a cursor starting at an offset. Both must change together with
 * the table definition. Nullable columns are skipped on write and read back as null.
 */
package com.edu.education.http.download.download.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * 下载记录表 DOWNLOAD_INFO，以url为主键
 */
public class DownloadDao extends AbstractDao<DownloadInfo, String> {

    public static final String TABLENAME = "DOWNLOAD_INFO";

    /**
     * Columns in the order of DownloadInfo's 7-argument constructor; DaoConfig reads them by reflection.
     */
    public static class Properties {
        public final static Property Url = new Property(0, String.class, "url", true, "URL");
        public final static Property DownloadId = new Property(1, Long.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property FileSize = new Property(2, Long.class, "fileSize", false, "FILE_SIZE");
        public final static Property FilePath = new Property(3, String.class, "filePath", false, "FILE_PATH");
        public final static Property FileName = new Property(4, String.class, "fileName", false, "FILE_NAME");
        public final static Property FileType = new Property(5, String.class, "fileType", false, "FILE_TYPE");
        public final static Property Status = new Property(6, Integer.class, "status", false, "STATUS");
    }

    public DownloadDao(DaoConfig config, DownloadDaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it can run on
        // every open without failing on an existing table.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOWNLOAD_INFO\" (" +
                "\"URL\" TEXT PRIMARY KEY NOT NULL ,\"DOWNLOAD_ID\" INTEGER,\"FILE_SIZE\" INTEGER," +
                "\"FILE_PATH\" TEXT,\"FILE_NAME\" TEXT,\"FILE_TYPE\" TEXT,\"STATUS\" INTEGER);");
    }

    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_INFO\"");
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, DownloadInfo entity) {
        // The statement is reused across rows; clearing first makes a skipped null field bind as
        // SQL NULL instead of the previous row's value.
        stmt.clearBindings();
        // The url is bound unchecked because it is the NOT NULL key; each position is the property
        // ordinal plus one.
        stmt.bindString(1, entity.getUrl());
        if (entity.getDownloadId() != null) {
            stmt.bindLong(2, entity.getDownloadId());
        }
        if (entity.getFileSize() != null) {
            stmt.bindLong(3, entity.getFileSize());
        }
        if (entity.getFilePath() != null) {
            stmt.bindString(4, entity.getFilePath());
        }
        if (entity.getFileName() != null) {
            stmt.bindString(5, entity.getFileName());
        }
        if (entity.getFileType() != null) {
            stmt.bindString(6, entity.getFileType());
        }
        if (entity.getStatus() != null) {
            stmt.bindLong(7, entity.getStatus());
        }
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        return cursor.getString(offset);
    }

    @Override
    protected DownloadInfo readEntity(Cursor cursor, int offset) {
        // Numbers go through isNull because Cursor returns 0 for a NULL number, while getString
        // already returns null; with offset 0, FILE_PATH is read from column 3.
        return new DownloadInfo(cursor.getString(offset),
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),
                cursor.getString(offset + 3),
                cursor.getString(offset + 4),
                cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    /**
     * DownloadInfo can change only its size and status in place.
     */
    @Override
    protected void readEntity(Cursor cursor, DownloadInfo entity, int offset) {
        // Offsets 2 and 6 are FILE_SIZE and STATUS.
        entity.setFileSize(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
    }

    @Override
    protected String updateKeyAfterInsert(DownloadInfo entity, long rowId) {
        // The key is the url, not the SQLite row id, so an insert leaves it unchanged.
        return entity.getUrl();
    }

    @Override
    protected String getKey(DownloadInfo entity) {
        return entity == null ? null : entity.getUrl();
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
