/*
 * Coordinates downloads from one shared instance. It gives each DownloadTask the same OkHttp
 * client and database DAO, runs the tasks on a bounded thread pool and tracks them by task id.
 * init has to run first, because the constructor opens the database with the stored Context;
 * getInstance then builds the instance once. Callers queue work through submit and control it by
 * id with pause and resume. findTask falls back to stored DownloadInfo records and caches the
 * tasks it rebuilds from them.
 */
package com.edu.education;

import android.content.Context;

import com.edu.education.http.download.download.dao.DownloadDaoMaster;
import com.edu.education.http.download.download.dao.DownloadInfo;
import com.edu.education.http.download.download.dao.DownloadDao;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class DownloadManager {

    private OkHttpClient okHttpClient;

    /**
     * newFixedThreadPool uses this count, so at most five tasks run at once and later submissions
     * wait in the executor's queue.
     */
    private int poolSize = 5;

    private DownloadDao downloadDao;

    static DownloadManager instance;

    private static Context appContext;

    private ExecutorService executor;

    /**
     * Holds the Future of the latest submission for each task id; resubmitting a task overwrites
     * its earlier entry.
     */
    private Map<String, Future> futures;

    /**
     * In-memory tasks by id, filled by submit and by findTask when it rebuilds a task from a
     * database record.
     */
    private Map<String, DownloadTask> tasks;

    public DownloadManager() {
        initClient();
        //init database
        DownloadDaoMaster.OpenHelper dbHelper = new DownloadDaoMaster.DevOpenHelper(appContext, "downloadDB", null);
        // Opened with appContext, so the instance has to be created after init has set it. The
        // single DAO is shared by every task this manager submits.
        downloadDao = new DownloadDaoMaster(dbHelper.getWritableDatabase()).newSession().getDownloadDao();
        //init thread pool
        executor = Executors.newFixedThreadPool(poolSize);

        futures = new HashMap<String, Future>();
        tasks = new HashMap<String, DownloadTask>();
    }

    /**
     * The null check sits inside the synchronized method, so two first callers arriving together
     * still create just one instance.
     */
    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
    }

    public static final DownloadManager getInstance() {
        if (instance == null) {
            createInstance();
        }
        return instance;
    }

    //must be called with a context before use
    public static void init(Context context) {
        // A later init replaces appContext, but getInstance keeps the existing instance, so the
        // database opened with the first context stays in use.
        appContext = context;
        getInstance();
    }

    private void initClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(10, TimeUnit.SECONDS);
        builder.writeTimeout(10, TimeUnit.SECONDS);
        okHttpClient = builder.build();
    }

    public void submit(DownloadTask task) {
        // A task queued or running (status 1 or 2), or whose id's stored task is, is skipped. Any
        // other task is set to status 1 and queued again; a run of it that is still stopping
        // finishes first (DownloadTask.run holds the task's lock).
        if (task != null && !isDownloading(task) && !isDownloading(tasks.get(task.getTaskId()))) {
            task.setDao(downloadDao);
            task.setHttpClient(okHttpClient);
            task.setStatus(1);
            // The task is stored before it is handed to the pool, so findTask can see it while it
            // waits in the queue.
            tasks.put(task.getTaskId(), task);
            Future future = executor.submit(task);//submit to thread pool to wait running
            futures.put(task.getTaskId(), future);
        }
    }

    private boolean isDownloading(DownloadTask task) {
        return task != null && (task.getStatus() == 1 || task.getStatus() == 2);
    }

    /**
     * Only writes status 6 on the task. The Future kept in futures is not cancelled here.
     */
    public void pause(String taskId) {
        DownloadTask task = findTask(taskId);
        if (task != null) {
            task.setStatus(6);
        }
    }

    public void resume(String taskId) {
        DownloadTask task = findTask(taskId);
        if (task != null) {
            // Goes through submit, so a task already at status 1 or 2 is left as it is.
            submit(task);
        }
    }

    public void updateTask(DownloadTask task) {
        if (task != null) {
            DownloadTask old = findTask(task.getTaskId());
            // Uses findTask, which may first load the id from the database; the map entry is
            // replaced only when a task is found, and unknown ids are ignored.
            if (old != null) {//如果存在这个任务则更新
                tasks.put(task.getTaskId(), task);
            }
        }
    }

    public DownloadTask findTask(String taskId) {
        //find task instance in memory
        DownloadTask task = tasks.get(taskId);
        if (task == null) {
            //find task instance in db
            DownloadInfo entity = downloadDao.load(taskId);
            // A record with status 5 is not rebuilt, so findTask returns null for that id unless a
            // task for it is already in memory.
            if (entity != null && entity.getStatus() != 5) {
                task = applyRecord(new DownloadTask.DownloadTaskBuilder().build(), entity);
                tasks.put(taskId, task);
            }
        }
        return task;
    }

    /**
     * Status, file type, name, path and URL reach the task through a builder passed to copyFrom,
     * while file size and download id are set directly afterwards. A null task or record leaves
     * the task unchanged.
     */
    private DownloadTask applyRecord(DownloadTask task, DownloadInfo entity) {
        if (entity != null && task != null) {
            task.copyFrom(new DownloadTask.DownloadTaskBuilder().status(entity.getStatus()).fileType(entity.getFileType())
                    .fileName(entity.getFileName()).filePath(entity.getFilePath()).url(entity.getUrl()));
            task.setFileSize(entity.getFileSize());
            task.setDownloadId(entity.getDownloadId());
        }
        return task;
    }
}
