/*
 * Downloads one url into a file on the calling thread with a blocking OkHttp call, resuming with a
 * Range request when a size is known and a partial file exists. run works out the file name and
 * folder, marks the task downloading, and sends the request. It then streams the body into the
 * file, reporting start, progress and a final callback to the listener. Another thread stops the
 * loop by changing status through setStatus. Every change is written through save as a full row
 * keyed by url, so setDao and setHttpClient must be called before run.
 */
package com.edu.education;

import android.os.Environment;

import com.edu.education.http.download.download.dao.DownloadDao;
import com.edu.education.http.download.download.dao.DownloadInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One url's download, run on DownloadManager's pool; the url is its id. A task that already knows
 * its size (paused, or read back from the DownloadDao record) asks only for the bytes after those
 * on disk (Range). The record is saved whenever the status changes.
 * Status: 1 start, 2 downloading, 3 cancel, 4 error, 5 done, 6 pause; the read loop stops as soon
 * as the status is no longer 2.
 */
public class DownloadTask implements Runnable {

    /**
     * onError codes: the file is missing (on the server, or cannot be written), or reading failed.
     */
    public static final int ERROR_FILE_NOT_FOUND = 7;
    public static final int ERROR_IO = 8;

    private String url;
    private String fileType;
    private String fileName;
    private String filePath;
    /**
     * Null until a run learns the total or setFileSize restores it; only a non-null value makes
     * run treat an existing file as a partial download.
     */
    private Long fileSize;
    private Long downloadId;
    private volatile int status;
    private DownloadListener listener;
    private DownloadDao dao;
    private OkHttpClient httpClient;

    /**
     * Holds the task's lock, so a run submitted again after a pause waits until the previous one
     * has stopped.
     */
    @Override
    public synchronized void run() {
        // The default name is the text after the last slash, so .../a/video.mp4 gives video.mp4; a
        // url with no slash keeps its whole text.
        if (fileName == null) {
            fileName = url.substring(url.lastIndexOf("/") + 1);
        }
        if (filePath == null) {
            filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Education/download";
        }
        File file = new File(filePath, fileName);
        // A fresh task starts from 0 even if a file of that name exists; with a known size and
        // 1000 bytes on disk, the request asks for bytes=1000-.
        long current = fileSize != null && file.exists() ? file.length() : 0;
        // The read loop runs only while status is 2, so this also clears a pause (6) left by an
        // earlier run.
        status = 2;
        save();
        Request.Builder request = new Request.Builder().url(url);
        if (current > 0) {
            request.header("Range", "bytes=" + current + "-");
        }
        try (Response response = httpClient.newCall(request.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new FileNotFoundException(url);
            }
            // Only 206 Partial Content means the server honoured Range; a 200 makes the count
            // restart and opens the file without append below.
            if (response.code() != 206) {
                // The whole file came back: start it again.
                current = 0;
            }
            // Content-Length counts only the bytes sent, so the total adds what is already on
            // disk: 1000 kept plus 500 sent gives 1500, and onStart reports 66.
            long total = current + response.body().contentLength();
            fileSize = total;
            save();
            // Folders must exist before the FileOutputStream opens; otherwise it throws
            // FileNotFoundException and the run ends as ERROR_FILE_NOT_FOUND.
            file.getParentFile().mkdirs();
            if (listener != null) {
                listener.onStart(this, current, total, percent(current, total));
            }
            // Appends only when resuming; with current 0 an existing file is truncated, so a
            // restart keeps no stale bytes.
            try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file, current > 0)) {
                byte[] buffer = new byte[8192];
                int read;
                // Status is reread before each read, so a pause or cancel stops the loop after at
                // most one more 8192-byte write.
                while (status == 2 && (read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    current += read;
                    if (listener != null) {
                        listener.onProgress(this, current, total, percent(current, total));
                    }
                }
            }
            // Only a loop that reached end of stream completes; a 3 or 6 set meanwhile is kept and
            // saved with the size, so a paused row can resume later.
            if (status == 2) {
                status = 5;
            }
            save();
            if (listener != null && status == 5) {
                listener.onFinish(this, file);
            } else if (listener != null && status == 3) {
                listener.onCancel(this);
            }
        } catch (FileNotFoundException e) {
            // This catch must come before the IOException one, because FileNotFoundException is
            // its subclass.
            fail(ERROR_FILE_NOT_FOUND);
        } catch (IOException e) {
            fail(ERROR_IO);
        }
    }

    /**
     * The partial file and saved size are left in place, so a later run can resume from them.
     */
    private void fail(int code) {
        status = 4;
        save();
        if (listener != null) {
            listener.onError(this, code);
        }
    }

    /**
     * insertOrReplace on the url key replaces the earlier row of this download with every current
     * field.
     */
    private void save() {
        dao.insertOrReplace(new DownloadInfo(url, downloadId, fileSize, filePath, fileName, fileType, status));
    }

    /**
     * Whole percent as a string, 0 while the size is unknown.
     */
    private static String percent(long current, long total) {
        // Integer division truncates: 512 of 2048 gives 25.
        return String.valueOf(total > 0 ? current * 100 / total : 0);
    }

    public String getTaskId() {
        return url;
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDao(DownloadDao dao) {
        this.dao = dao;
    }

    public void setHttpClient(OkHttpClient httpClient) {
        this.httpClient = httpClient;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setDownloadId(Long downloadId) {
        this.downloadId = downloadId;
    }

    /**
     * dao, httpClient, fileSize and downloadId are not in the builder and keep their values; they
     * come only through the setters.
     */
    public void copyFrom(DownloadTaskBuilder builder) {
        url = builder.url;
        status = builder.status;
        fileType = builder.fileType;
        fileName = builder.fileName;
        filePath = builder.filePath;
        listener = builder.listener;
    }

    /**
     * setUrl/setListener make a new download; url/status/fileType/fileName/filePath carry a stored
     * record back (DownloadManager).
     */
    public static class DownloadTaskBuilder {
        private String url;
        private int status;
        private String fileType;
        private String fileName;
        private String filePath;
        private DownloadListener listener;

        public DownloadTaskBuilder setUrl(String url) {
            this.url = url;
            return this;
        }

        public DownloadTaskBuilder url(String url) {
            return setUrl(url);
        }

        public DownloadTaskBuilder setListener(DownloadListener listener) {
            this.listener = listener;
            return this;
        }

        public DownloadTaskBuilder status(Integer status) {
            this.status = status;
            return this;
        }

        public DownloadTaskBuilder fileType(String fileType) {
            this.fileType = fileType;
            return this;
        }

        public DownloadTaskBuilder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public DownloadTaskBuilder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public DownloadTask build() {
            DownloadTask task = new DownloadTask();
            task.copyFrom(this);
            return task;
        }
    }
}
