/*
 * A service that runs downloads and shows their notifications by itself, in parallel with
 * DownloadController. It has its own builder map and index list, its own broadcast action, and a
 * receiver registered in onCreate and removed in onDestroy. startDownload creates the per-URL
 * builder and submits a task whose DownloadListener callbacks repost it. Taps broadcast action
 * codes, which actionReceiver turns back into pause, resume or start. onCreate also initialises
 * the controller singleton, so DownloadReceiver's calls work once this service exists.
 */
package com.edu.education.http.download;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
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

public class DownloadService extends Service implements DownloadListener {

    /**
     * Heard only by actionReceiver, registered while this service runs; the manifest's
     * DownloadReceiver hears DownloadController's own action.
     */
    public static final String receiverAction = DownloadReceiver.class.getName();

    /**
     * These are the same strings as DownloadReceiver's keys, kept here for actionReceiver and
     * buildActionIntent.
     */
    public static String extraUrlKey = "extra_url";
    public static String extraActionKey = "extra_action";

    private DownloadManager taskManager;

    private Map<String, NotificationCompat.Builder> builderByUrl = new HashMap<>();

    /**
     * As in DownloadController, each URL builder's index is its notification id and its request
     * code. The list is only appended to, so the ids stay stable.
     */
    private List<NotificationCompat.Builder> builderList = new ArrayList<>();

    private NotificationManager notificationManager;

    /**
     * Codes match buildActionIntent: 1 pauses, 2 resumes and 3 starts again. Anything else,
     * including the -1 for a missing extra, is ignored.
     */
    private BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String downloadUrl = intent.getStringExtra(extraUrlKey);
            switch (intent.getIntExtra(extraActionKey, -1)) {
                case 1:
                    pauseDownload(downloadUrl);
                    break;
                case 2:
                    resumeDownload(downloadUrl);
                    break;
                case 3:
                    startDownload(downloadUrl);
                    break;
            }
        }
    };

    public DownloadService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A fresh binder with no methods on each bind, so clients get nothing to call through it.
        return new DownloadBinder();
    }

    public class DownloadBinder extends Binder{

    }

    @Override
    public void onCreate() {
        super.onCreate();

        // The controller keeps the application context, which outlives this service.
        DownloadController.getInstance().init(getApplicationContext());

        DownloadManager.init(this);
        taskManager = DownloadManager.getInstance();

        notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
        // Paired with unregisterReceiver in onDestroy; taps made while the service is gone reach
        // no handler here.
        registerReceiver(actionReceiver, new IntentFilter(receiverAction));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(actionReceiver);
    }

    @Override
    public void onProgress(DownloadTask task, long currentSize, long totalSize, String progress) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        // progress must parse as a whole percent; for example "42" becomes 42 of 100.
        builder.setProgress(100, Integer.valueOf(progress),false);

        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    @Override
    public void onStart(DownloadTask task, long currentSize, long totalSize, String progress) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        // This is the first post of this download's notification, since startDownload only
        // prepares the builder.
        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    @Override
    public void onCancel(DownloadTask task) {

    }

    @Override
    public void onFinish(DownloadTask task, File file) {
        String fileName = task.getFileName();
        Uri contentUri = Uri.fromFile(file);
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


        intent.setAction(Intent.ACTION_VIEW);
        if (fileName.endsWith("apk")){
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
            // An apk goes to the installer at once; other types wait for the notification tap.
            startActivity(intent);
        } else if (fileName.endsWith("pdf")) {
            intent.setDataAndType(contentUri, "application/pdf");
        } else {
            intent.setDataAndType(contentUri, "*/*");
        }

        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        // Clears the progress bar and switches the tap to the file intent; auto-cancel removes the
        // notification once tapped.
        builder.setContentTitle(fileName.endsWith("apk") ? "点击安装" : "点击打开")
                .setProgress(0, 0,false)
                .setContentIntent(PendingIntent.getActivity(this, builderList.indexOf(builder), intent, PendingIntent.FLAG_UPDATE_CURRENT))
                .setAutoCancel(true);

        notificationManager.notify(builderList.indexOf(builder), builder.build());


    }

    @Override
    public void onError(DownloadTask task, int code) {
        NotificationCompat.Builder builder = builderByUrl.get(task.getUrl());
        builder.setContentTitle("下载失败,点击重试");
        builder.setProgress(0, 0,false);
        // The tap re-broadcasts code 3, which actionReceiver turns into startDownload for the same
        // URL.
        builder.setContentIntent(PendingIntent.getBroadcast(this, builderList.indexOf(builder), buildActionIntent(task.getUrl(), 3), PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(builderList.indexOf(builder), builder.build());
    }

    /**
     * 创建Intent，并设置参数
     * @param url 文件url
     * @param action 动作，1：暂停任务、2：继续任务、3：新建任务
     * @return Intent
     */
    private Intent buildActionIntent(String url, int action){
        Intent intent = new Intent(receiverAction);
        intent.putExtra(extraUrlKey,url);
        intent.putExtra(extraActionKey, action);
        return intent;
    }

    public synchronized void startDownload(String url) {

        NotificationCompat.Builder builder = builderByUrl.get(url);

        if(builder == null){
            // The label is the text after the last slash; for example .../a/notes.pdf gives
            // notes.pdf.
            String fileName = url.substring(url.lastIndexOf("/") + 1);

            // 新建通知
            builder = new NotificationCompat.Builder(this)
                    .setContentTitle("正在下载")
                    .setContentText(fileName)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
            builderByUrl.put(url, builder);
            builderList.add(builder);
        }

        // 设置通知栏点击事件（广播接收）
        builder.setContentTitle("正在下载").setContentIntent(PendingIntent.getBroadcast(this, builderList.indexOf(builder), buildActionIntent(url, 1), PendingIntent.FLAG_UPDATE_CURRENT));

        // The builder is registered before submit so the task's callbacks find it by URL.
        DownloadTask task = new DownloadTask.DownloadTaskBuilder().setUrl(url).setListener(this).build();
        taskManager.submit(task);
    }

    public void pauseDownload(String url) {

        NotificationCompat.Builder builder = builderByUrl.get(url);
        builder.setContentTitle("已暂停");
        // Code 2 makes the next tap resume this download; FLAG_UPDATE_CURRENT replaces the extras
        // in this download's existing intent.
        builder.setContentIntent(PendingIntent.getBroadcast(this, builderList.indexOf(builder), buildActionIntent(url, 2), PendingIntent.FLAG_UPDATE_CURRENT));
        notificationManager.notify(builderList.indexOf(builder), builder.build());
        taskManager.pause(url);
    }

    public void resumeDownload(String url) {
        NotificationCompat.Builder builder = builderByUrl.get(url);
        builder.setContentTitle("正在下载");
        builder.setContentIntent(PendingIntent.getBroadcast(this, builderList.indexOf(builder), buildActionIntent(url, 1), PendingIntent.FLAG_UPDATE_CURRENT));
        // The builder is updated but not posted here; the new title and intent show on the next
        // onStart or onProgress post.
        taskManager.resume(url);
    }

}
