/*
 * Exercises the My tab and the screens reached from it (profile edit, study records, exams,
 * learning archive, certificates, help) under Robolectric against one stub server shared by the
 * whole class. Since that server lives across tests, profile edits and its request log carry over
 * between them; logged counts log lines from the class's start, so tests compare counts or look
 * for text only they produce. Most tests log in through myTab, open screens with open or
 * StubServer.follow, and read pager tabs and list rows through helpers that skip the header and
 * footer. Two tests swap in a larger server from largerServer and restore ApiPaths.baseUrl
 * afterwards.
 */
package com.edu.education.ui.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.Request;
import com.edu.education.ApiPaths;
import com.edu.education.AppManager;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.http.pojo.entity.ExamEntity;
import com.edu.education.ui.SuperViewHolder;
import com.edu.education.ui.WebViewActivity;
import com.edu.education.ui.home.MainActivity;
import com.edu.education.ui.login.LoginActivity;
import com.edu.education.ui.my.adapter.MyCertificateItemAdapter;
import com.edu.education.ui.my.adapter.MyExamItemAdapter;
import com.edu.education.ui.test.TestsActivity;
import com.edu.education.ui.video.VideoActivity;
import com.edu.education.view.wheel.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.plugins.RxJavaPlugins;

import stubserver.EducationServer;

@RunWith(RobolectricTestRunner.class)
public class PersonalAreaTest {
    /**
     * The seed user's id card, used to log in. The profile edit test also expects it back in
     * et_id_card.
     */
    private static final String SEED_ID = "110101199001011234";
    /**
     * Started once in startServer and stopped once in stopServer; logged reads its accumulated
     * log.
     */
    private static EducationServer seed;

    @BeforeClass
    public static void startServer() {
        seed = StubServer.start();
    }

    /** Glide outlives the test's application; a fresh one per test fetches every image again. */
    @After
    public void resetGlide() {
        // Without this, an image Glide cached in an earlier test could complete at once and skip
        // the request a later test counts in the server log.
        Glide.tearDown();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /** Logs in through the login screen, then opens the My tab of the main screen once it shows the name. */
    private static MainActivity myTab(String idCard) {
        StubServer.logIn(idCard);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        main.findViewById(R.id.rb_my).performClick();
        // tv_name may not exist until the My tab is shown, hence the null check. The wait ends
        // only when it shows a real name instead of 未登录.
        StubServer.waitFor(() -> text(main, R.id.tv_name) != null && !text(main, R.id.tv_name).equals("未登录"));
        return main;
    }

    /** Clicks the view and starts the screen it opens. */
    private static <T extends Activity> T open(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        return StubServer.follow(from, type);
    }

    /** The text of the view, or null while it is not shown. */
    private static String text(Activity a, int id) {
        TextView view = a.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Whether Glide has finished loading into the image view. */
    private static boolean glideLoaded(ImageView view) {
        // Glide keeps its current Request in the view's tag; a tag that is a finished Request
        // means the image is in the view.
        return view.getTag() instanceof Request && ((Request) view.getTag()).isComplete();
    }

    /** How many lines of the seed server's log hold the text. */
    private static long logged(String text) {
        // Counts are cumulative for the class-wide server, so callers either expect text no other
        // test produces or compare against a count taken earlier.
        return seed.log().stream().filter(line -> line.contains(text)).count();
    }

    /** The list of a pager tab. */
    private static RecyclerView tab(FragmentActivity a, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". A page
        // beyond the pager's offscreen range exists only after switching to it, hence the wait.
        StubServer.waitFor(() -> a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position) != null);
        return a.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position)
                .getView().findViewById(R.id.recycler_view);
    }

    /** Waits for the list to hold count data rows (header and footer excluded). */
    private static void waitRows(RecyclerView list, int count) {
        // The adapter counts a header and a footer around the data, so three data rows mean
        // getItemCount of 5.
        StubServer.waitFor(() -> list.getAdapter().getItemCount() - 2 == count);
    }

    /** The shown view of data row index. */
    private static View row(RecyclerView list, int index) {
        // Data row index sits at adapter position index + 1 behind the header; the row must be
        // laid out, or there is no view holder to read.
        return list.findViewHolderForAdapterPosition(index + 1).itemView;
    }

    /** The empty view that layout_recycler_view_only lays under the list. */
    private static View emptyView(RecyclerView list) {
        return ((ViewGroup) list.getParent()).getChildAt(0);
    }

    @Test
    public void myTabShowsNameAndAvatar() {
        MainActivity main = myTab(SEED_ID);
        assertEquals("张三", text(main, R.id.tv_name));
        // The avatar of api/2012 went through Glide into the round image.
        ImageView civ = main.findViewById(R.id.civ);
        StubServer.waitFor(() -> glideLoaded(civ));
    }

    @Test
    public void editedInfoAndAvatarShowAgainOnReopen() throws Exception {
        MainActivity main = myTab(SEED_ID);
        SelfInfoActivity info = open(main, R.id.tv_edit, SelfInfoActivity.class);
        ImageView civ = info.findViewById(R.id.civ);
        // Both the profile request (filling et_email) and the avatar load must finish before the
        // picture can be compared later.
        StubServer.waitFor(() -> "zhangsan@example.com".equals(text(info, R.id.et_email)) && glideLoaded(civ));
        assertEquals(SEED_ID, text(info, R.id.et_id_card));
        // Kept to tell the newly uploaded avatar apart from the one shown at first.
        Drawable stored = civ.getDrawable();

        // The avatar: a picked image comes back as a file: Uri and is uploaded (api/2013).
        info.findViewById(R.id.rl_head).performClick();
        // Tapping rl_head starts an ACTION_PICK for a result; its intent is reused to deliver the
        // picked image.
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The stub's avatar.png is copied to a temp file so the result can carry a file: Uri, as a
        // picked image would.
        File png = File.createTempFile("picked", ".png");
        Files.copy(Paths.get("stubs/server/files/avatar.png"), png.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        // The picture must change to a new drawable that Glide has finished loading, not just
        // reload the stored one.
        StubServer.waitFor(() -> civ.getDrawable() != null && civ.getDrawable() != stored && glideLoaded(civ));
        // Exactly one stored upload: no other test uploads to the shared server.
        assertEquals(1, logged("Stored upload upload/1-1.jpg"));

        // The pickers: second sex, third area, the year 2020.
        pickInWheel(info, R.id.cl_sex, "女");
        pickInWheel(info, R.id.cl_area, "山城区");
        pickInWheel(info, R.id.cl_work_time, "2020");
        ((EditText) info.findViewById(R.id.et_email)).setText("zs@example.org");
        info.findViewById(R.id.btn_save).performClick();
        // A successful save closes the screen, so isFinishing marks the end of the save request.
        StubServer.waitFor(info::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // A new instance loads the profile from the server again, so what it shows is what was
        // saved.
        SelfInfoActivity again = Robolectric.buildActivity(SelfInfoActivity.class, SelfInfoActivity.createIntent(main)).setup().visible().get();
        StubServer.waitFor(() -> "zs@example.org".equals(text(again, R.id.et_email)));
        // et_work was not touched, so it must still hold the seed value after the save.
        assertEquals(Arrays.asList("女", "山城区", "2020", "北方建设集团"), Arrays.asList(text(again, R.id.tv_sex_select),
                text(again, R.id.tv_area_select), text(again, R.id.tv_work_time_select), text(again, R.id.et_work)));
        // The saved avatar is the uploaded one: only the reopened screen fetches it.
        StubServer.waitFor(() -> logged("GET /files/upload/1-1.jpg") == 1);
    }

    /** Opens the picker of the row, turns the wheel to the item and confirms. */
    private static void pickInWheel(Activity a, int rowId, String item) {
        a.findViewById(rowId).performClick();
        // The picker opens as a PopupWindow; the application's shadow gives the latest one shown.
        View picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        WheelView wheel = picker.findViewById(R.id.wheel_view);
        // The wheel is set by position, found as the index of the item's text among its displayed
        // values.
        wheel.setValue(Arrays.asList(wheel.getDisplayedValues()).indexOf(item));
        picker.findViewById(R.id.tv_finish).performClick();
    }

    @Test
    public void studyRecordsShowProgressAndOpenTheVideo() {
        MyStudyActivity study = open(myTab(SEED_ID), R.id.rl_my_study, MyStudyActivity.class);
        RecyclerView all = tab(study, 0);
        waitRows(all, 3);
        View course3 = row(all, 2);
        assertEquals(Arrays.asList("职业健康与劳动保护", "学习中"), Arrays.asList(text(course3, R.id.tv_title), text(course3, R.id.tv_state)));
        // Progress is shown as a number with an optional decimal part and a percent sign, such as
        // 40% or 37.5%.
        assertTrue(text(course3, R.id.tv_pb).matches("\\d+(\\.\\d+)?%"));
        assertEquals("已完成", text(row(all, 0), R.id.tv_state));
        course3.performClick();
        // VideoActivity receives the course id as a String in extra_data.
        assertEquals("3", StubServer.started(study, VideoActivity.class).getStringExtra("extra_data"));
    }

    /** A refused token on My study, whose two tabs each ask the server, opens login without a network toast. */
    @Test
    public void expiredSessionOpensLoginWithoutNetworkToast() {
        MainActivity main = myTab(SEED_ID);
        // The server refuses this token, so the next authenticated requests fail as an expired
        // session.
        UserSessionManager.getInstance().setToken("expired");
        // AppManager is a process-wide singleton: clear the throttles that earlier tests set
        ReflectionHelpers.setField(AppManager.getInstance(), "lastLogoutTime", 0L);
        ReflectionHelpers.setField(AppManager.getInstance(), "lastNetworkErrorToastTime", 0L);
        // Requests to /api/2005 before opening My study; each of its two tabs adds one.
        long before = logged("/api/2005");
        MyStudyActivity study = open(main, R.id.rl_my_study, MyStudyActivity.class);
        StubServer.started(study, LoginActivity.class);
        // The wait ends once both tab requests are logged or the network toast has appeared, so
        // the assertion cannot pass just because the answers have not come back yet.
        StubServer.waitFor(() -> logged("/api/2005") == before + 2 || ShadowToast.showedToast("网络异常,请稍后重试"));
        assertFalse(ShadowToast.showedToast("网络异常,请稍后重试"));
        assertFalse(UserSessionManager.getInstance().isLoggedIn());
    }

    @Test
    public void examsOfferTheRightActions() {
        MyExamActivity exams = open(myTab(SEED_ID), R.id.rl_my_exam, MyExamActivity.class);
        RecyclerView waiting = tab(exams, 0);
        waitRows(waiting, 1);
        // Course 3 is not watched to the end: the exam is refused, studying goes on in the video.
        View course3 = row(waiting, 0);
        course3.findViewById(R.id.btn_blue_solid).performClick();
        assertEquals("您还未看完该课程，不能参加考试哦！", ShadowToast.getTextOfLatestToast());
        // A refused exam opens nothing; only the toast is shown.
        assertNull(shadowOf(exams).getNextStartedActivity());
        course3.findViewById(R.id.btn_blue_stroke).performClick();
        assertEquals("3", StubServer.started(exams, VideoActivity.class).getStringExtra("extra_data"));

        // Switching tabs makes the pager create the page at position 2, which tab waits for.
        exams.findViewById(R.id.rb_exam).performClick();
        RecyclerView failed = tab(exams, 2);
        waitRows(failed, 1);
        View course2 = row(failed, 0);
        assertEquals(Arrays.asList("不通过", "1"), Arrays.asList(text(course2, R.id.tv_state), text(course2, R.id.tv_pass)));
        assertEquals("参加补考", text(course2, R.id.btn_blue_solid));
        course2.findViewById(R.id.btn_blue_solid).performClick();
        // Unlike the video's String extra, TestsActivity receives the class id as an int in
        // extra_class_id.
        assertEquals(2, StubServer.started(exams, TestsActivity.class).getIntExtra("extra_class_id", 0));
    }

    @Test
    public void learningArchiveShowsHoursPerYear() {
        MyFileActivity file = open(myTab(SEED_ID), R.id.rl_my_file, MyFileActivity.class);
        RecyclerView list = file.findViewById(R.id.recycler_view);
        waitRows(list, 2);
        View year2025 = row(list, 0);
        // The 2025 row shows 4 of 12 hours in both the first column and the total, and 0/0 in the
        // middle one; with that, the not-passed mark is shown and the passed mark hidden.
        assertEquals(Arrays.asList("2025", "4/12", "0/0", "4/12"), Arrays.asList(text(year2025, R.id.tv_year),
                text(year2025, R.id.tv_bi), text(year2025, R.id.tv_xuan), text(year2025, R.id.tv_total)));
        assertEquals(View.VISIBLE, year2025.findViewById(R.id.tv_not_pass).getVisibility());
        assertEquals(View.GONE, year2025.findViewById(R.id.tv_pass).getVisibility());
    }

    @Test
    public void certificateShowsLargeAndSavesToTheDevice() {
        MyCertificateActivity certificates = open(myTab(SEED_ID), R.id.rl_my_certificate, MyCertificateActivity.class);
        RecyclerView list = certificates.findViewById(R.id.recycler_view);
        waitRows(list, 1);
        View cert = row(list, 0);
        assertEquals(Arrays.asList("安全生产法规解读", "2025-01-12"), Arrays.asList(text(cert, R.id.tv_name), text(cert, R.id.tv_time)));

        cert.findViewById(R.id.btn_blue_stroke).performClick();
        ImageShowActivity large = StubServer.follow(certificates, ImageShowActivity.class);
        // A single certificate image gives the page label 1/1.
        assertEquals("1/1", text(large, R.id.page));
        ViewGroup pager = large.findViewById(R.id.viewPage);
        // The pager holds one ImageView, and the wait lasts until its image has been loaded.
        StubServer.waitFor(() -> pager.getChildCount() == 1 && ((ImageView) pager.getChildAt(0)).getDrawable() != null);

        // Saving asks for the storage permission first, and saves once it is granted.
        cert.findViewById(R.id.btn_blue_solid).performClick();
        // Without the permission, the first tap only asks for WRITE_EXTERNAL_STORAGE and saves
        // nothing.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(certificates).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // After the grant, the same button saves the image.
        cert.findViewById(R.id.btn_blue_solid).performClick();
        StubServer.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Saved images go to Education/image under external storage; exactly one non-empty file
        // named img followed by digits and .jpg is expected.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Education/image").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("img\\d+\\.jpg") && saved[0].length() > 0);
    }

    @Test
    public void helpAndAboutOpenTheirPages() {
        MoreActivity more = open(myTab(SEED_ID), R.id.rl_more, MoreActivity.class);
        more.findViewById(R.id.rl_about).performClick();
        // Each help page URL is built on ApiPaths.baseUrl, so it follows whichever server is in
        // use.
        assertEquals(ApiPaths.baseUrl + "api/2035/about", StubServer.started(more, WebViewActivity.class).getStringExtra("extra_url"));

        HelpActivity help = open(more, R.id.rl_help, HelpActivity.class);
        QuestionActivity faq = open(help, R.id.rl_question, QuestionActivity.class);
        RecyclerView questions = faq.findViewById(R.id.recycler_view);
        waitRows(questions, 3);
        // HelpActivity is still alive under QuestionActivity, so its other entries can be tapped
        // directly.
        help.findViewById(R.id.rl_operate).performClick();
        assertEquals(ApiPaths.baseUrl + "page/17", StubServer.started(help, WebViewActivity.class).getStringExtra("extra_url"));
        help.findViewById(R.id.rl_contact).performClick();
        assertEquals(ApiPaths.baseUrl + "api/2035/contact", StubServer.started(help, WebViewActivity.class).getStringExtra("extra_url"));
    }

    // ---- rules the jobs rest on ----

    /**
     * A server whose seed user has 13 courses (11 still studying), 11 passed exams (so 11
     * certificates), a second user, 李四, with nothing at all, and no operation manual.
     */
    private static EducationServer largerServer() throws Exception {
        // Reads the same seed data the shared server uses and changes it in memory before writing
        // a copy.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray courses = data.getAsJsonArray("courses");
        for (int id = 12; id <= 21; id++) {
            // Ten copies of the course at index 2 get ids 12 to 21, which gives 13 courses in all.
            JsonObject copy = courses.get(2).getAsJsonObject().deepCopy();
            copy.addProperty("id", id);
            courses.add(copy);
            // Each copy gets an order of user 1 with status 1 and order number E plus its id; the
            // exam's get_time uses the id as the day, 2025-03-12 to 2025-03-21.
            data.getAsJsonArray("orders").add(new Gson().fromJson("{user_id:1,status:1,money:'0.00',created:'2025-03-01 10:00:00',"
                    + "id:" + id + ",course_id:" + id + ",order_number:'E" + id + "'}", JsonObject.class));
            data.getAsJsonArray("exams").add(new Gson().fromJson("{user_id:1,status:1,exam_count:1,score:100,"
                    + "course_id:" + id + ",get_time:'2025-03-" + id + " 10:00:00'}", JsonObject.class));
        }
        data.getAsJsonArray("users").add(new Gson().fromJson("{id:2,name:'李四',id_card:'110101199202022345',password:'123456',"
                + "phone:'13800000002',company_area:'市直'}", JsonObject.class));
        // Notices of type 4 are removed through the iterator, so the array is not changed behind a
        // running for-each loop.
        for (Iterator<JsonElement> notice = data.getAsJsonArray("notices").iterator(); notice.hasNext(); ) {
            if (notice.next().getAsJsonObject().get("type").getAsInt() == 4) {
                notice.remove();
            }
        }
        Path file = Files.createTempDirectory("personal").resolve("data.json");
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // Port 0 lets the system choose a free port, which server.port() then reports.
        EducationServer server = EducationServer.start(0, file);
        // Points the app at the new server. Callers must stop it and restore the old baseUrl
        // themselves, as the finally blocks do.
        ApiPaths.baseUrl = "http://127.0.0.1:" + server.port() + "/";
        return server;
    }

    @Test
    public void everyTabAndTheCertificatesPageOnTheirOwn() throws Exception {
        // Saved so the finally block can point the app back at the shared server for later tests.
        String seedUrl = ApiPaths.baseUrl;
        EducationServer server = largerServer();
        try {
            MainActivity main = myTab(SEED_ID);
            // Tab "all" (13) and tab "studying" (11) load side by side; each reaches its own end.
            MyStudyActivity study = open(main, R.id.rl_my_study, MyStudyActivity.class);
            RecyclerView all = tab(study, 0);
            // Pages hold ten rows: 13 courses first show 10, and scrolling to the end brings in
            // the other 3.
            waitRows(all, 10);
            // The studying tab loads its own first 10 of 11, independent of the "all" tab.
            waitRows(tab(study, 1), 10);
            all.scrollBy(0, 100000);
            waitRows(all, 13);

            MyExamActivity exams = open(main, R.id.rl_my_exam, MyExamActivity.class);
            waitRows(tab(exams, 0), 1);
            RecyclerView passed = tab(exams, 1);
            // Of the 11 passed exams, 10 come with the first page and the 11th after scrolling.
            waitRows(passed, 10);
            passed.scrollBy(0, 100000);
            waitRows(passed, 11);

            // The certificate list has no total: a full first page asks for the next one.
            MyCertificateActivity certificates = open(main, R.id.rl_my_certificate, MyCertificateActivity.class);
            RecyclerView list = certificates.findViewById(R.id.recycler_view);
            waitRows(list, 10);
            list.scrollBy(0, 100000);
            waitRows(list, 11);
            // With rows present, the empty view under the list must stay hidden.
            assertEquals(View.GONE, emptyView(list).getVisibility());
        } finally {
            server.stop();
            ApiPaths.baseUrl = seedUrl;
        }
    }

    @Test
    public void aUserWithNothingSeesEmptyLists() throws Exception {
        String seedUrl = ApiPaths.baseUrl;
        EducationServer server = largerServer();
        try {
            // Logs in as the second user that largerServer added, who has no courses, orders,
            // exams or certificates.
            MainActivity main = myTab("110101199202022345");
            assertEquals("李四", text(main, R.id.tv_name));
            // No manual: its entry opens nothing and crashes nothing (checked at the end, once the answer is in).
            AtomicReference<Throwable> crash = new AtomicReference<>();
            // Errors that reach RxJava are stored here rather than thrown, so the test can check
            // at the end that none happened.
            RxJavaPlugins.setErrorHandler(crash::set);
            HelpActivity help = open(open(main, R.id.rl_more, MoreActivity.class), R.id.rl_help, HelpActivity.class);
            help.findViewById(R.id.rl_operate).performClick();
            RecyclerView study = tab(open(main, R.id.rl_my_study, MyStudyActivity.class), 0);
            StubServer.waitFor(() -> emptyView(study).getVisibility() == View.VISIBLE);
            RecyclerView certificates = open(main, R.id.rl_my_certificate, MyCertificateActivity.class).findViewById(R.id.recycler_view);
            StubServer.waitFor(() -> emptyView(certificates).getVisibility() == View.VISIBLE);
            RecyclerView files = open(main, R.id.rl_my_file, MyFileActivity.class).findViewById(R.id.recycler_view);
            StubServer.waitFor(() -> emptyView(files).getVisibility() == View.VISIBLE);
            // Waits until a POST to /api/2030 shows up in the larger server's log before checking
            // that the tap on rl_operate opened nothing.
            StubServer.waitFor(() -> server.log().stream().anyMatch(line -> line.startsWith("POST /api/2030")));
            assertNull(shadowOf(help).getNextStartedActivity());
            assertNull(crash.get());
        } finally {
            // The handler is process-wide, so it is cleared even when the test fails.
            RxJavaPlugins.setErrorHandler(null);
            server.stop();
            ApiPaths.baseUrl = seedUrl;
        }
    }

    @Test
    public void recycledExamRowGetsItsActionsBackAndOpensTheExamAt100() {
        // The adapter is tested directly with one holder bound again and again, as a reused row
        // would be.
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        MyExamItemAdapter adapter = new MyExamItemAdapter(host);
        SuperViewHolder holder = (SuperViewHolder) adapter.onCreateViewHolder(new FrameLayout(host), 0);
        // Gson parses these unquoted names and single-quoted strings leniently. The suffix is
        // shared so that only status and progress change between binds.
        String detail = ",class_id:1,exam_count:1,class_detail:{id:1,title:'t',begin_time:'a',end_time:'b'}}";
        adapter.replaceItems(Arrays.asList(new Gson().fromJson("{status:1,progress:'100'" + detail, ExamEntity.DataEntity.class)));
        adapter.onBindViewHolder(holder, 0);
        // With status 1, btn_blue_solid is hidden.
        assertEquals(View.GONE, holder.findView(R.id.btn_blue_solid).getVisibility());
        adapter.replaceItems(Arrays.asList(new Gson().fromJson("{status:0,progress:'100'" + detail, ExamEntity.DataEntity.class)));
        adapter.onBindViewHolder(holder, 0);
        // Rebinding the same holder with status 0 and progress 100 must show both buttons again
        // and hide iv_clock and tv_pass.
        assertEquals(Arrays.asList(View.VISIBLE, View.VISIBLE, View.GONE, View.GONE), Arrays.asList(
                holder.findView(R.id.btn_blue_stroke).getVisibility(), holder.findView(R.id.btn_blue_solid).getVisibility(),
                holder.findView(R.id.iv_clock).getVisibility(), holder.findView(R.id.tv_pass).getVisibility()));
        holder.findView(R.id.btn_blue_solid).performClick();
        assertEquals(1, StubServer.started(host, TestsActivity.class).getIntExtra("extra_class_id", 0));
        // Full progress with a decimal part opens the exam too.
        adapter.replaceItems(Arrays.asList(new Gson().fromJson("{status:0,progress:'100.00'" + detail, ExamEntity.DataEntity.class)));
        adapter.onBindViewHolder(holder, 0);
        holder.findView(R.id.btn_blue_solid).performClick();
        assertEquals(1, StubServer.started(host, TestsActivity.class).getIntExtra("extra_class_id", 0));
    }

    @Test
    public void aFailedCertificateSaveSaysOnlyFailed() {
        Activity host = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The URL points at a file the server does not have, so the download fails.
        new MyCertificateItemAdapter(host).downloadCertificate(ApiPaths.baseUrl + "files/missing.png");
        StubServer.waitFor(() -> ShadowToast.shownToastCount() > 0);
        // Exactly one toast, 保存失败, is shown and no other message.
        assertEquals(1, ShadowToast.shownToastCount());
        assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
    }
}
