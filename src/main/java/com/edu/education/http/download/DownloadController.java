/*
 * Turns download tasks into per-URL progress notifications and lets the user drive them by
 * tapping. startDownload creates or reuses a builder and submits a task. The task reports back
 * through the DownloadListener callbacks, which repost that builder. Each tap sends a broadcast
 * whose action code DownloadReceiver routes back to pause, resume or start. init must run first:
 * context, notification manager and task manager stay null until then.
 */
package com.edu.education.http.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.edu.education.DownloadListener;
import com.edu.education.DownloadManager;
import com.edu.education.DownloadTask;
import com.edu.education.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DownloadController implements DownloadListener {

    /**
     * Built eagerly, and the constructor is private, so the receiver and the service both reach
     * this one builder map.
     */
    private static DownloadController instance = new DownloadController();

    private Context context;

    private NotificationManager notificationManager;

    private DownloadManager taskManager;

    /**
     * Tasks call back on the pool's threads and broadcasts arrive on the main thread: whatever
     * changes a builder and posts it holds this controller's lock, so a progress post built before
     * a pause cannot replace the paused notification.
     */
    private Map<String, NotificationCompat.Builder> builderByUrl = new HashMap<>();

    /**
     * A builder's index here is both its notification id and its PendingIntent request code.
     * Builders are only appended, so the first URL keeps 0, the second gets 1, and restarting the
     * first URL reuses 0.
     */
    private List<NotificationCompat.Builder> builderList = new ArrayList<>();

    private DownloadController(){

    }

    public static DownloadController getInstance(){
        return instance;
    }

    /**
     * The task manager comes from DownloadManager.init, so this call must precede startDownload;
     * DownloadService.onCreate passes the application context.
     */
    public void init(Context context){
        this.context = context;

        DownloadManager.init(context);
        taskManager = DownloadManager.getInstance();

        notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public synchronized void startDownload(String url) {

        NotificationCompat.Builder builder = builderByUrl.get(url);

        if(builder == null){
            // The text after the last slash becomes the label, so .../files/notes.pdf shows
            // notes.pdf. With no slash, lastIndexOf gives -1 and the whole URL is used.
            String fileName = url.substring(url.lastIndexOf("/") + 1);

            // 新建通知
            builder = new NotificationCompat.Builder(context)
                    .setContentTitle("正在下载")
                    .setContentText(fileName)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
            builderByUrl.put(url, builder);
            builderList.add(builder);
        }

        // 设置通知栏点击事件（广播接收）
        builder.setContentTitle("正在下载").setContentIntent(PendingIntent.getBroadcast(context, builderList.indexOf(builder), buildActionIntent(url, 1), PendingIntent.FLAG_UPDATE_CURRENT));

        // The builder is stored and given its pause intent before the task is submitted, so the
        // task's first callback finds it. Nothing is posted here; the notification first appears
        // on onStart.
        DownloadTask task = new DownloadTask.DownloadTaskBuilder().setUrl(url).setListener(this).build();
        taskManager.submit(task);
    }

    public synchronized void pauseDownload(String url) {

        NotificationCompat.Builder builder = builderByUrl.get(url);
        if (builder != null) {
            builder.setContentTitle("已暂停");
            // DownloadReceiver routes action 2 to resumeDownload, so tapping the paused
            // notification resumes it. FLAG_UPDATE_CURRENT swaps the extras in this download's
            // existing intent.
            builder.setContentIntent(PendingIntent.getBroadcast(context, builderList.indexOf(builder), buildActionIntent(url, 2), PendingIntent.FLAG_UPDATE_CURRENT));
            notificationManager.notify(builderList.indexOf(builder), builder.build());
        }
        // Runs even when no builder exists for the URL; then only the task is paused.
        taskManager.pause(url);
    }

    public synchronized void resumeDownload(String url) {
        NotificationCompat.Builder builder = builderByUrl.get(url);
        if (builder != null) {
            builder.setContentTitle("正在下载");
            builder.setContentIntent(PendingIntent.getBroadcast(context, builderList.indexOf(builder), buildActionIntent(url, 1), PendingIntent.FLAG_UPDATE_CURRENT));
            notificationManager.notify(builderList.indexOf(builder), builder.build());
        }
        taskManager.resume(url);
    }

    @Override
    public synchronized void onProgress(DownloadTask task, long currentSize, long totalSize, String progress) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        // progress must be a whole-number percent string such as "42", because Integer.valueOf
        // throws on "42.5"; the bar's maximum is fixed at 100.
        builder.setProgress(100, Integer.valueOf(progress),false);

        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    @Override
    public synchronized void onStart(DownloadTask task, long currentSize, long totalSize, String progress) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());

        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    @Override
    public void onCancel(DownloadTask task) {

    }

    @Override
    public synchronized void onFinish(DownloadTask task, File downloadFile) {
        String fileName = task.getFileName();
        Uri contentUri = Uri.fromFile(downloadFile);
        Intent intent = new Intent();
        // Needed because the intent is started from a non-activity context, both directly below
        // and from the notification.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        intent.setAction(Intent.ACTION_VIEW);
        // Only an apk is launched at once, into the package installer; pdf and other files open
        // only when the finished notification is tapped.
        if (fileName.endsWith("apk")){
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } else if (fileName.endsWith("pdf")) {
            intent.setDataAndType(contentUri, "application/pdf");
        } else {
            intent.setDataAndType(contentUri, "*/*");
        }

        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        // A zero maximum and zero progress remove the bar. The tap now opens the file through an
        // activity intent, and auto-cancel dismisses the notification after that tap.
        builder.setContentTitle(fileName.endsWith("apk") ? "点击安装" : "点击打开")
                .setProgress(0, 0,false)
                .setContentIntent(PendingIntent.getActivity(context, builderList.indexOf(builder), intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);

        notificationManager.notify(builderList.indexOf(builder), builder.build());


    }

    @Override
    public synchronized void onError(DownloadTask task, int code) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        builder.setContentTitle("下载失败,点击重试");
        builder.setProgress(0, 0,false);
        // Action 3 routes to startDownload, which reuses this builder and submits a fresh task.
        builder.setContentIntent(PendingIntent.getBroadcast(context, builderList.indexOf(builder), buildActionIntent(task.getUrl(), 3), PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    /**
     * 创建Intent，并设置参数
     * @param url 文件url
     * @param action 动作，1：暂停任务、2：继续任务、3：新建任务
     * @return Intent
     */
    private Intent buildActionIntent(String url, int action){
        Intent intent = new Intent("com.edu.education.BroadcastReceiver");
        intent.putExtra(DownloadReceiver.extraUrlKey,url);
        intent.putExtra(DownloadReceiver.extraActionKey, action);
        return intent;
    }
}
