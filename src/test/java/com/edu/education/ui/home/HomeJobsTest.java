/*
 * Drives the main screen and the list screens it opens against the stub server. Each test builds a
 * new MainActivity and uses StubServer.waitFor until the server's data reaches a RecyclerView. It
 * then clicks rows and icons and checks which screen the app starts and with which extras. row
 * scrolls a position into view and waits until its holder is bound. rows strips the header and
 * footer the list wrapper adds. idle advances the emulated clock a little so posted work and short
 * delays run. Every expected count follows the contents of stubs/server/data.json. Every test
 * starts logged out.
 */
package com.edu.education.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.edu.education.ApiPaths;
import com.edu.education.R;
import com.edu.education.StubServer;
import com.edu.education.UserSessionManager;
import com.edu.education.ui.WebViewActivity;
import com.edu.education.ui.home.adapter.HomeAdapter;
import com.edu.education.ui.login.LoginActivity;
import com.edu.education.view.bulletin.BulletinView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Start and home jobs against the replacement server: tabs and exit, the home page, the notice /
 * gov news / featured lists and the course list.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Started once for the class; every count and URL below depends on its data file.
     */
    @BeforeClass
    public static void startServer() {
        StubServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StubServer.stop();
    }

    /**
     * Without this, a token left in the singleton by an earlier test in the same JVM would make My
     * and the shortcut icons act as if logged in.
     */
    @Before
    public void loggedOut() {
        // the session is a singleton: read it again from this test's fresh preferences
        UserSessionManager.getInstance().init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tabsLoginAndTwoBacksToLeave() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_course).performClick();
        idle();
        // After the first switch, index 1 holds the course fragment, and the home fragment at 0 is
        // hidden, not removed.
        assertTrue(main.getSupportFragmentManager().getFragments().get(1) instanceof CourseFragment);
        assertTrue(main.getSupportFragmentManager().getFragments().get(0).isHidden());

        // My while logged out: back to Home, and the login screen opens
        main.findViewById(R.id.rb_my).performClick();
        idle();
        // While logged out, My does not stay selected: Home is checked again and its fragment
        // shown.
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());
        assertFalse(main.getSupportFragmentManager().getFragments().get(0).isHidden());
        StubServer.started(main, LoginActivity.class);

        // Presses more than 2 s apart only repeat the hint; the second within 2 s leaves (the
        // emulated clock starts near 0, so first let 3 s pass as on a device's wall clock)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The second press within the window calls System.exit; a SecurityManager whose checkExit
        // throws turns that into a catchable exception, so the JVM keeps running.
        SecurityManager old = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Allowing every other permission keeps Robolectric and the looper working while this
            // manager is installed.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // First press: handled, and only the hint toast appears.
            assertTrue(back(main));
            assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
            // 2.5 s later is past the 2 s window, so this press again only shows the hint and
            // starts a new window.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
            assertTrue(back(main));
            // 1.5 s after the last press is inside the window, so this press exits with status 0
            // and throws out of back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
            back(main);
            // Reached only if the press returned without exiting.
            throw new AssertionError("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager whether or not
            // the exit came.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void homePage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home fragment is at index 0; its RecyclerView is filled from api/2029.
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        // api/2029: 3 featured, 3 notices, 3 gov news -> banner, bulletin, icons, 3 headers, 9 rows
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 15);

        // The banner view's first child is the ViewPager; idle lets it lay out its pages before
        // they are counted and clicked.
        ViewPager pager = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        idle();
        assertEquals(3, pager.getAdapter().getCount());
        pager.getChildAt(0).performClick();
        Intent web = StubServer.started(main, WebViewActivity.class);
        // The first banner links to page/1, and a banner opens its page with an empty title.
        assertEquals(page(1), web.getStringExtra("extra_url"));
        assertEquals("", web.getStringExtra("extra_title"));

        BulletinView bulletin = row(list, 1).findViewById(R.id.bulletin);
        // One child per notice: three from the server's data.
        assertEquals(3, bulletin.getChildCount());
        assertEquals("关于2025年度继续教育学时登记的通知", ((TextView) bulletin.getChildAt(0).findViewById(R.id.tv_content)).getText());
        bulletin.getChildAt(0).performClick();
        assertEquals(page(1), StubServer.started(main, WebViewActivity.class).getStringExtra("extra_url"));

        // shortcut icons: login and exam ask for a login; course switches the tab
        View icons = row(list, 2);
        icons.findViewById(R.id.iv_login).performClick();
        StubServer.started(main, LoginActivity.class);
        icons.findViewById(R.id.iv_exam).performClick();
        StubServer.started(main, LoginActivity.class);
        // The course icon switches the tab in place; no screen starts.
        icons.findViewById(R.id.iv_course).performClick();
        idle();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_course)).isChecked());
        // Learn, while logged out, leaves Home checked and opens the login screen.
        icons.findViewById(R.id.iv_learn).performClick();
        idle();
        StubServer.started(main, LoginActivity.class);
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());

        // Positions from the count of 15: 0 banner, 1 bulletin, 2 icons, then a header at 3, 7 and
        // 11, each followed by three rows (featured 4 to 6, notices 8 to 10, gov news 12 to 14). A
        // header opens its section's list screen.
        row(list, 3).performClick();
        StubServer.started(main, AdvancedActivity.class);
        View featured = row(list, 4);
        assertEquals("安全生产精品课：风险分级管控", ((TextView) featured.findViewById(R.id.tv_title)).getText());
        featured.performClick();
        // The first featured row's link is page/18 in the data file.
        assertEquals(page(18), StubServer.started(main, WebViewActivity.class).getStringExtra("extra_url"));
        row(list, 7).performClick();
        StubServer.started(main, NoticeActivity.class);
        row(list, 8).performClick();
        assertEquals(page(1), StubServer.started(main, WebViewActivity.class).getStringExtra("extra_url"));
        row(list, 11).performClick();
        StubServer.started(main, GovDynamicActivity.class);
        row(list, 12).performClick();
        assertEquals(page(21), StubServer.started(main, WebViewActivity.class).getStringExtra("extra_url"));
        // The search icon opens the notice list.
        main.findViewById(R.id.iv_search).performClick();
        StubServer.started(main, NoticeActivity.class);
    }

    @Test
    public void bannerWithoutLinkOpensNothing() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        StubServer.waitFor(() -> list.getAdapter().getItemCount() == 15);
        ((HomeAdapter) list.getAdapter()).setBannerData(new ArrayList<>(Arrays.asList("a.png", "b.png")),
                new ArrayList<>(Arrays.asList("", null)));
        // The new banner images carry an empty and a null link; clicking either must start no
        // screen.
        ViewPager pager = (ViewPager) ((ViewGroup) row(list, 0).findViewById(R.id.banner)).getChildAt(0);
        idle();
        pager.getChildAt(0).performClick();
        pager.getChildAt(1).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void noticeGovAndFeaturedLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        Activity notices = StubServer.follow(main, NoticeActivity.class);
        RecyclerView list = notices.findViewById(R.id.recycler_view);
        // 13 type-1 notices: a page of 12, load-more brings the 13th, then no more
        StubServer.waitFor(() -> rows(list) == 12);
        // Data has arrived, so the empty view, the first child of the list's parent, stays GONE.
        assertEquals(View.GONE, empty(list).getVisibility());
        // Scrolling far past the end triggers load-more for page 2, which holds only the 13th
        // notice.
        list.scrollBy(0, 100000);
        StubServer.waitFor(() -> rows(list) == 13);
        // Another scroll at the end finds nothing more: the count stays 13 after idling.
        list.scrollBy(0, 100000);
        idle();
        assertEquals(13, rows(list));

        // pull to refresh starts again from page 1
        list.scrollToPosition(0);
        idle();
        // The pull acts from the top, hence the scroll to 0 first; the refresh replaces the 13
        // rows with page 1's 12.
        pull(list);
        StubServer.waitFor(() -> rows(list) == 12);
        // Position 1 is the first data row, since the wrapper's header sits at 0.
        View first = row(list, 1);
        assertEquals("关于2025年度继续教育学时登记的通知", ((TextView) first.findViewById(R.id.tv_title)).getText());
        // The clickable area is the row's rl child; the notice's title becomes the web screen's
        // title.
        first.findViewById(R.id.rl).performClick();
        Intent web = StubServer.started(notices, WebViewActivity.class);
        assertEquals(page(1), web.getStringExtra("extra_url"));
        assertEquals("关于2025年度继续教育学时登记的通知", web.getStringExtra("extra_title"));

        // gov news (type 2): four rows
        Activity gov = Robolectric.buildActivity(GovDynamicActivity.class, GovDynamicActivity.getStartIntent(main)).setup().get();
        RecyclerView govList = gov.findViewById(R.id.recycler_view);
        // Counts exclude the wrapper's header and footer; four matches the type-2 entries in the
        // data file.
        StubServer.waitFor(() -> rows(govList) == 4);
        assertEquals("人社部印发职业技能提升行动方案", ((TextView) row(govList, 1).findViewById(R.id.tv_title)).getText());

        // featured (type 5): three rows
        Activity featured = Robolectric.buildActivity(AdvancedActivity.class, AdvancedActivity.getStartIntent(main)).setup().get();
        RecyclerView featuredList = featured.findViewById(R.id.recycler_view);
        StubServer.waitFor(() -> rows(featuredList) == 3);
        // Tapping the rl area of a featured row opens a web page.
        row(featuredList, 1).findViewById(R.id.rl).performClick();
        StubServer.started(featured, WebViewActivity.class);
    }

    @Test
    public void courseListWithFilters() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_course).performClick();
        idle();
        CourseFragment fragment = (CourseFragment) main.getSupportFragmentManager().getFragments().get(1);
        RecyclerView list = fragment.getView().findViewById(R.id.recycler_view);
        // Courses show in a two-column grid.
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // 11 courses: a page of 10, load-more brings the 11th
        StubServer.waitFor(() -> rows(list) == 10);
        // Scrolling far down reaches the end and asks for page 2, which adds the 11th course.
        list.scrollBy(0, 100000);
        StubServer.waitFor(() -> rows(list) == 11);

        // years (api/2020) in the pop-up: 2024 has four courses, 2022 none
        fragment.getView().findViewById(R.id.rb_year).performClick();
        // Reads the newest popup window the shadow application saw; its list is a ListView under
        // the recycler_view id.
        ListView years = popupList();
        // Five entries come from api/2020.
        assertEquals(5, years.getAdapter().getCount());
        // performItemClick with a null view reaches the item listener directly; position 2 is the
        // year with four courses.
        years.performItemClick(null, 2, 0);
        StubServer.waitFor(() -> rows(list) == 4);
        fragment.getView().findViewById(R.id.rb_category).performClick();
        ListView types = popupList();
        // Category entries are maps whose "name" key is the shown label; entry 1 is the category
        // chosen next.
        assertEquals("必修精品课", ((java.util.Map<?, ?>) types.getAdapter().getItem(1)).get("name"));
        types.performItemClick(null, 1, 0);
        // Year and category filters combine: 2 of that year's 4 courses are in the category.
        StubServer.waitFor(() -> rows(list) == 2);
        fragment.getView().findViewById(R.id.rb_year).performClick();
        // Position 4 is a year without courses: the empty view shows and the list itself goes
        // GONE.
        popupList().performItemClick(null, 4, 0);
        StubServer.waitFor(() -> empty(list).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.getVisibility());
        fragment.getView().findViewById(R.id.rb_year).performClick();
        // Position 0 clears the year but keeps the category: 6 courses, and the list is visible
        // again.
        popupList().performItemClick(null, 0, 0);
        StubServer.waitFor(() -> list.getVisibility() == View.VISIBLE && rows(list) == 6);

        // a tap asks for a login first, then opens the course detail
        row(list, 1).performClick();
        // The tap on row 1 opened the login screen; logIn fills it and waits until it closes,
        // leaving the session logged in.
        StubServer.logIn(StubServer.follow(main, LoginActivity.class), "110101199001011234", "123456");
        assertTrue(UserSessionManager.getInstance().isLoggedIn());
        // Now logged in, a tap goes straight to the course detail screen.
        row(list, 2).performClick();
        Intent detail = StubServer.started(main, CourseDetailActivity.class);
        // The first extra holds the id of the course at row 2, as the string "2".
        assertEquals("2", detail.getExtras().get(detail.getExtras().keySet().iterator().next()));
    }

    private static ListView popupList() {
        // idle lets the click show its popup before the lookup.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler_view);
    }

    private static View empty(RecyclerView list) {
        // The list's parent holds the empty view as its first child.
        return ((ViewGroup) list.getParent()).getChildAt(0);
    }

    /** Drags the list down by 300 px and lets go. */
    private static void pull(RecyclerView list) {
        // y runs from 10 to 310 in steps of 50, a 300 px drag, and is released at 310; all events
        // share down time 0.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int y = 60; y <= 310; y += 50) {
            list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 310, 0));
    }

    private static boolean back(Activity activity) {
        return activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** The view at an adapter position, scrolled into the laid-out list. */
    private static View row(RecyclerView list, int position) {
        // Scrolling alone binds no holder until layout runs, so the wait idles the looper until
        // the position has a view holder.
        list.scrollToPosition(position);
        StubServer.waitFor(() -> {
            idle();
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void idle() {
        // Advances the emulated clock by 20 ms, running posted tasks and any delays that short.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Data rows of an LRecyclerView: the wrapper adds a header and a footer. */
    private static int rows(RecyclerView list) {
        // An adapter count of 14 means 12 data rows.
        return list.getAdapter().getItemCount() - 2;
    }

    private static String page(int n) {
        // Server page n as the app links to it; compared against the extra_url extra.
        return ApiPaths.baseUrl + "page/" + n;
    }
}
