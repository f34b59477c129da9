/*
 * Each test fires download broadcasts at the app, then polls until the expected notification or
 * stored state appears. It then checks the bytes on disk against a direct fetch from the same
 * server. Notifications are found by file name and title, and stored rows are read from the
 * download manager's DAO through reflection. The singleton manager is torn down after every test,
 * so the next test starts with a fresh manager and database connection.
 */
package com.edu.education;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.edu.education.http.download.DownloadController;
import com.edu.education.http.download.DownloadReceiver;
import com.edu.education.http.download.download.dao.DownloadDao;
import com.edu.education.http.download.download.dao.DownloadInfo;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import stubserver.EducationServer;

/**
 * Downloads as the app starts them: DownloadReceiver broadcasts (3 start, 1 pause, 2 resume) and
 * the notifications' own intents, against the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private static EducationServer server;

    @BeforeClass
    public static void startServer() {
        // Keeps the server handle so startedTwiceDownloadsOnce can read its request log.
        server = StubServer.start();
        // Robolectric keeps statics between test classes: each test's App starts its own manager.
        closeManager();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    @After
    public void tearDown() {
        closeManager();
    }

    @Test
    public void startBroadcastDownloadsWholeFile() throws Exception {
        String url = ApiPaths.baseUrl + "files/cert.png";
        send(url, 3);
        // Polls until the finished notification for this file is posted; its content intent points
        // at the saved file.
        StubServer.waitFor(() -> shown("cert.png", "点击打开") != null);
        Intent open = shadowOf(shown("cert.png", "点击打开").contentIntent).getSavedIntent();
        // The file named in the open intent must match, byte for byte, what the server sends for
        // the same URL.
        assertArrayEquals(served(url), Files.readAllBytes(new File(open.getData().getPath()).toPath()));
    }

    @Test
    public void pauseAndResumeFromTheNotification() throws Exception {
        String url = ApiPaths.baseUrl + "files/" + EducationServer.COURSEWARE;
        send(url, 3);
        // Waits for real progress, so the pause below lands in the middle of the transfer rather
        // than before it starts.
        waitForProgress();
        // Tapping the in-progress notification is what pauses the download here.
        shown(EducationServer.COURSEWARE, "正在下载").contentIntent.send();
        StubServer.waitFor(() -> stored(url).getStatus() == 6);
        File file = new File(stored(url).getFilePath(), EducationServer.COURSEWARE);
        // The file is shorter than the size recorded for the download, which shows the pause left
        // a partial file.
        assertTrue(file.length() < stored(url).getFileSize());

        // Tapping the paused notification resumes the download.
        shown(EducationServer.COURSEWARE, "已暂停").contentIntent.send();
        StubServer.waitFor(() -> shown(EducationServer.COURSEWARE, "点击打开") != null);
        // The logged answer to the GET must be 206 Partial Content, so the resume asked only for
        // the missing range rather than the whole file.
        assertEquals("-> 206", StubServer.logged("GET /files/" + EducationServer.COURSEWARE));
        assertArrayEquals(served(url), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void startedTwiceDownloadsOnce() throws Exception {
        String url = ApiPaths.baseUrl + "files/banner1.png";
        send(url, 3);
        // The second start arrives while the first task exists, and only one GET may reach the
        // server.
        send(url, 3);
        StubServer.waitFor(() -> shown("banner1.png", "点击打开") != null);
        // Shutting the executor down and waiting lets any duplicate queued task finish before the
        // count.
        ExecutorService pool = ReflectionHelpers.getField(DownloadManager.getInstance(), "executor");
        pool.shutdown();
        assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
        // The server answers one request at a time, so every earlier one is logged by now.
        served(ApiPaths.baseUrl + "files/avatar.png");
        // served is never called for banner1, so every counted GET came from the app.
        assertEquals(1, server.log().stream().filter(line -> line.startsWith("GET /files/banner1.png")).count());
    }

    @Test
    public void resumeRightAfterPauseRunsTheTaskOnce() throws Exception {
        String url = ApiPaths.baseUrl + "files/" + EducationServer.COURSEWARE;
        send(url, 3);
        waitForProgress();
        // Pause and resume are sent back to back without waiting for the paused state in between;
        // the finished file must still be whole.
        send(url, 1);
        send(url, 2);
        StubServer.waitFor(() -> shown(EducationServer.COURSEWARE, "点击打开") != null);
        File file = new File(stored(url).getFilePath(), EducationServer.COURSEWARE);
        assertArrayEquals(served(url), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void pausedTaskSurvivesManagerRestart() throws Exception {
        String url = ApiPaths.baseUrl + "files/" + EducationServer.COURSEWARE;
        send(url, 3);
        waitForProgress();
        send(url, 1);
        StubServer.waitFor(() -> stored(url).getStatus() == 6);

        // Drops the manager and its database connection, then initialises the app's controller
        // again, so the task found below can only come from what was stored.
        closeManager();
        DownloadController.getInstance().init(RuntimeEnvironment.getApplication());
        // The restored task keeps the status it had when paused.
        assertEquals(6, DownloadManager.getInstance().findTask(url).getStatus());
        send(url, 2);
        StubServer.waitFor(() -> stored(url).getStatus() == 5);
        assertEquals("-> 206", StubServer.logged("GET /files/" + EducationServer.COURSEWARE));
        File file = new File(stored(url).getFilePath(), EducationServer.COURSEWARE);
        assertArrayEquals(served(url), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void missingFileEndsInErrorNotificationThatKeepsItsUrl() {
        String missing = ApiPaths.baseUrl + "files/missing.zip";
        send(missing, 3);
        StubServer.waitFor(() -> shown("missing.zip", "下载失败,点击重试") != null);
        assertEquals(4, stored(missing).getStatus().intValue());
        // A second download's notification does not take over the first one's intent.
        send(ApiPaths.baseUrl + "files/avatar.png", 3);
        StubServer.waitFor(() -> shown("avatar.png", "点击打开") != null);
        // Read after the second download has posted, showing that the failed entry's intent still
        // carries its own URL and action 3, which starts it again.
        Intent retry = shadowOf(shown("missing.zip", "下载失败,点击重试").contentIntent).getSavedIntent();
        assertEquals(missing, retry.getStringExtra(DownloadReceiver.extraUrlKey));
        assertEquals(3, retry.getIntExtra(DownloadReceiver.extraActionKey, -1));
    }

    private static void send(String url, int action) {
        // An explicit action string with the URL and action code as extras, keyed by
        // DownloadReceiver's own extra names.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.edu.education.BroadcastReceiver")
                .putExtra(DownloadReceiver.extraUrlKey, url).putExtra(DownloadReceiver.extraActionKey, action));
    }

    private static void waitForProgress() {
        // Both the in-progress notification and a progress above zero are required; the lookup
        // runs twice, so each check sees a fresh result.
        StubServer.waitFor(() -> shown(EducationServer.COURSEWARE, "正在下载") != null
                && shown(EducationServer.COURSEWARE, "正在下载").extras.getInt(Notification.EXTRA_PROGRESS) > 0);
    }

    /** The posted notification for the file with the title, or null. */
    private static Notification shown(String fileName, String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // String.valueOf turns a missing text into "null", so notifications without one never
            // match; the first match wins.
            if (fileName.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)))
                    && title.equals(String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TITLE)))) {
                return n;
            }
        }
        return null;
    }

    private static DownloadInfo stored(String url) {
        // The manager's DAO is reached through reflection; load returns the stored row for the
        // URL.
        DownloadDao dao = ReflectionHelpers.getField(DownloadManager.getInstance(), "downloadDao");
        return dao.load(url);
    }

    private static byte[] served(String url) throws Exception {
        // Fetches the whole body directly, outside the app; each call adds one more GET to the
        // server log.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static void closeManager() {
        // Closes the old database before dropping the singleton, so the next manager opens its own
        // connection and no handle is left open between tests.
        if (DownloadManager.instance != null) {
            ReflectionHelpers.<DownloadDao>getField(DownloadManager.instance, "downloadDao").getDatabase().close();
            DownloadManager.instance = null;
        }
    }
}
