/*
 * Runs the lecture-area journeys against the backend: the encyclopedia's sub-tabs and paged lists,
 * article detail with collecting and related articles, video detail, and the live list leading to
 * the live-watch screen. Screens are reached through the main screen's lecture tab or started
 * directly with extras. The private helpers find views by type and predicate or by exact shown
 * text, walk up to the list row that takes the click, and drive a pull-up gesture for paging. get
 * reads backend answers directly, so the screens can be compared with what the server returns.
 */
package com.garteno.concentrate.lecture;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.gsyvideoplayer.video.SampleControlVideo;
import com.garteno.concentrate.AppTest;
import com.garteno.concentrate.R;
import com.garteno.concentrate.ui.MainActivity;
import com.garteno.concentrate.ui.lecture.ArticleDetailActivity;
import com.garteno.concentrate.ui.lecture.VideoDetailActivity;
import com.garteno.concentrate.ui.lecture.WatchLiveActivity;
import com.garteno.concentrate.ui.login.SymptomHospitalActivity;
import com.google.gson.JsonParser;
import com.vhall.uilibs.Param;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Disease encyclopedia, articles, videos and live lectures (J24–J27). */
public class LectureTest extends AppTest {

    /** A bound click turns ButterKnife's shared click guard off until the main thread's next turn. */
    @Test
    public void encyclopediaShowsOneSubTabPerScienceTypeWithItsPagedList() {
        login();
        MainActivity main = lectureTab();
        // Five sub-tabs, one per science type, built once the types load from the backend; the
        // first and last titles pin their order.
        TabLayout types = waitForView(main, TabLayout.class, t -> t.getTabCount() == 5);
        assertEquals("心绞痛", types.getTabAt(0).getText().toString());
        assertEquals("心肌梗死", types.getTabAt(4).getText().toString());
        // 17 items of the first type: the first page holds 15, a pull up at the end brings the rest
        RecyclerView list = waitForView(main, RecyclerView.class, r -> r.isShown() && r.getAdapter().getItemCount() == 15);
        // Scrolling to the last loaded row and waiting until the list cannot scroll further down
        // puts it at its end, where a pull up asks for page 2.
        list.scrollToPosition(14);
        waitFor(() -> !list.canScrollVertically(1));
        // The drag goes to the list's parent, the pull-to-refresh frame that handles the gesture.
        pullUp((View) list.getParent());
        // The first page holds 15 rows and the second adds the remaining 2, so the count settles
        // at 17.
        waitFor(() -> list.getAdapter().getItemCount() == 17);
        // Row 3 is brought into view because text only matches shown views.
        list.scrollToPosition(3);
        waitFor(() -> text(main, "心绞痛的自我急救") != null);
        // The click goes to the row, which holds the adapter's listener, not to its title view.
        row(text(main, "心绞痛的自我急救")).performClick();
        Intent video = started(main);
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // Item 1004 is a video, so a video detail opens with its id as an extra.
        assertEquals("1004", video.getStringExtra("id"));

        types.getTabAt(1).select();
        waitForView(main, RecyclerView.class, r -> r.isShown() && r.getAdapter().getItemCount() == 3);
        row(text(main, "心律失常的常见诱因")).performClick();
        Intent article = started(main);
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("1019", article.getStringExtra("id"));
        // An article also carries its sub-tab's type name as symptom, used later by the visit
        // button.
        assertEquals("心律失常", article.getStringExtra("symptom"));

        // a sub-tab shown for the first time asks for page 1 twice (its start and the tab's refresh): each article shows once
        types.getTabAt(4).select();
        waitFor(() -> text(main, "什么是心肌梗死") != null);
        // That article's row's parent is the fifth sub-tab's own list.
        RecyclerView fifth = (RecyclerView) row(text(main, "什么是心肌梗死")).getParent();
        // A half-second pause lets a second page-1 answer land before counting; a count of 3 shows
        // no article was added twice.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertEquals(3, fifth.getAdapter().getItemCount());
    }

    /**
     * Collecting article 1001 turns its icon from grey to yellow, and a fresh screen for the same
     * id shows it yellow at once, so the collected state comes back from the server, not from the
     * first screen.
     */
    @Test
    public void collectingAnArticleShowsItCollectedWhenOpenedAgain() {
        login();
        ArticleDetailActivity first = start(ArticleDetailActivity.class, extras("id", "1001", "title", "什么是心绞痛"));
        waitFor(() -> text(first, "什么是心绞痛") != null);
        // the page body comes from the stand-in, as the form calls do
        String body = shadowOf(waitForView(first, WebView.class, w -> true)).getLastLoadedUrl();
        // The WebView loads a page from the backend's origin; fetching that path directly checks
        // the page's text.
        assertTrue(body.startsWith(backend.origin() + "/"));
        assertTrue(get(body.substring(backend.origin().length())).contains("什么是心绞痛，专家为您讲解。"));
        ImageView collect = first.findViewById(R.id.iv_right_collect);
        // getCreatedFromResId tells which drawable resource the icon was built from, grey before
        // collecting.
        assertEquals(R.drawable.like_gray, shadowOf(collect.getDrawable()).getCreatedFromResId());
        collect.performClick();
        waitFor(() -> "收藏成功".equals(toast()));

        ArticleDetailActivity again = start(ArticleDetailActivity.class, extras("id", "1001", "title", "什么是心绞痛"));
        waitFor(() -> text(again, "什么是心绞痛") != null);
        ImageView collected = again.findViewById(R.id.iv_right_collect);
        assertEquals(R.drawable.like_yellow, shadowOf(collected.getDrawable()).getCreatedFromResId());
    }

    /**
     * The first related row opens article 1002 and finishes the current one; that article's visit
     * button then opens the hospital search for its disease.
     */
    @Test
    public void tappingARelatedArticleOpensThatOneAndTheVisitButtonSearchesItsDisease() {
        login();
        ArticleDetailActivity detail = start(ArticleDetailActivity.class, extras("id", "1001", "title", "什么是心绞痛"));
        // the related list sits under the header: its first row is the first related article
        waitFor(() -> text(detail, "心绞痛的常见诱因") != null);
        row(text(detail, "心绞痛的常见诱因")).performClick();
        Intent related = started(detail);
        assertEquals("1002", related.getStringExtra("id"));
        assertTrue(detail.isFinishing());

        ArticleDetailActivity next = follow(related);
        waitFor(() -> text(next, "心绞痛的常见诱因") != null);
        next.findViewById(R.id.tv_visit).performClick();
        Intent hospitals = started(next);
        assertEquals(SymptomHospitalActivity.class.getName(), hospitals.getComponent().getClassName());
        assertEquals("心绞痛", hospitals.getStringExtra("symptom"));
    }

    /**
     * For an unknown id the server answers with an error, whose message the screen shows as a
     * toast.
     */
    @Test
    public void anArticleTheServerLacksShowsItsMessage() {
        login();
        start(ArticleDetailActivity.class, extras("id", "999999", "title", "?"));
        waitFor(() -> "文章不存在".equals(toast()));
    }

    /**
     * The video screen hands the player its backend URL, shows the title, toggles collection on
     * two taps, and finishes on its back button.
     */
    @Test
    public void videoScreenHandsThePlayerTheChosenVideoAndCollectsIt() {
        login();
        VideoDetailActivity video = start(VideoDetailActivity.class,
                extras("id", "1004", "title", "心绞痛的自我急救", "symptom", "心绞痛"));
        SampleControlVideo player = video.findViewById(R.id.player);
        // The player's URL is the backend origin followed by /media/v1004.mp4.
        waitFor(() -> (backend.origin() + "/media/v1004.mp4").equals(player.getUrl()));
        assertEquals("心绞痛的自我急救", ((TextView) video.findViewById(R.id.tv_desc_title)).getText().toString());

        video.findViewById(R.id.iv_right_collect).performClick();
        waitFor(() -> "收藏成功".equals(toast()));
        // A second tap on the same icon undoes the collection, so the toast changes to the cancel
        // message.
        video.findViewById(R.id.iv_right_collect).performClick();
        waitFor(() -> "取消收藏成功".equals(toast()));
        View back = video.findViewById(R.id.iv_back);
        assertTrue(back.isShown());
        tap(back);
        assertTrue(video.isFinishing());
    }

    /**
     * With the backend property pointing at an address where connecting fails, the video screen
     * reports a network error and keeps the grey, uncollected icon.
     */
    @Test
    public void videoThatFailsToLoadSaysSoAndShowsNotCollected() {
        login();
        System.setProperty("concentrate.backend", "http://127.0.0.1:1");
        try {
            VideoDetailActivity video = start(VideoDetailActivity.class, extras("id", "1004"));
            waitFor(() -> "网络连接失败，请稍后重试".equals(toast()));
            ImageView collect = video.findViewById(R.id.iv_right_collect);
            assertEquals(R.drawable.like_gray, shadowOf(collect.getDrawable()).getCreatedFromResId());
        } finally {
            // Restoring in finally keeps later tests on the real backend even when an assertion
            // above fails.
            System.setProperty("concentrate.backend", backend.origin());
        }
    }

    /**
     * The live page lists lectures; tapping one starts the watch screen with its webinar id in a
     * Param, and the online count shown must match the backend's own answer.
     */
    @Test
    public void liveScreenShowsTheOnlineCountTheStandInAnswered() {
        login();
        MainActivity main = lectureTab();
        // Page 1 of the two-page pager is the live list.
        waitForView(main, ViewPager.class, p -> p.getAdapter() != null && p.getAdapter().getCount() == 2).setCurrentItem(1);
        waitFor(() -> text(main, "房颤患者抗凝指南") != null);
        row(text(main, "冠心病的二级预防")).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent watch = started(main);
        assertEquals("580000101", ((Param) watch.getSerializableExtra("param")).watchId);

        // The watch screen is built through a controller rather than follow, so it can be
        // recreated and driven through its lifecycle below.
        ActivityController<WatchLiveActivity> screen = Robolectric.buildActivity(WatchLiveActivity.class, watch).setup();
        WatchLiveActivity live = screen.get();
        TextView count = live.findViewById(R.id.tv_watch_count);
        waitFor(() -> count.getText().toString().startsWith("人气："));
        String online = get("/api/vhallapi/v2/webinar/current-online-number?webinar_id=580000101");
        // The shown text is the prefix followed by the data field of the backend's online-number
        // answer, e.g. data 123 shows as the prefix then 123.
        assertEquals("人气：" + new JsonParser().parse(online).getAsJsonObject().get("data").getAsString(), count.getText().toString());
        TextView during = live.findViewById(R.id.tv_watch_peried);
        waitFor(() -> during.getText().toString().startsWith("时长："));
        // rebuilt as after a process restore, the screen takes its live video back
        live = screen.recreate().get();
        // After recreate the live fragment is back and no playback fragment was made.
        assertTrue(live.liveFragment != null && live.playbackFragment == null);
        live.findViewById(R.id.iv_close).performClick();
        assertTrue(live.isFinishing());
        // Pause, stop and destroy end the screen's lifecycle within this test.
        screen.pause().stop().destroy();
    }

    /** The stand-in's answer to a GET of this path. */
    private static String get(String path) {
        // A new client per call; try-with-resources closes the response, and an IOException is
        // rethrown unchecked so callers need no throws clause.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(backend.origin() + path).build()).execute()) {
            return response.body().string();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The main screen, logged in, on its lecture tab (its permission request taken off the started screens). */
    private static MainActivity lectureTab() {
        MainActivity main = start(MainActivity.class, null);
        // Draining the permission-request intent here means the next started(main) returns the
        // intent a row tap opens.
        started(main);
        ((ViewGroup) main.findViewById(R.id.v_home_tab)).getChildAt(1).performClick();
        return main;
    }

    /** A long drag upwards on the pull-to-refresh frame. */
    private static void pullUp(View frame) {
        // All events share one timestamp: down at y 400, 60 moves every 10 px from 390 to -200,
        // then up at -200, a 600 px drag upwards.
        long now = SystemClock.uptimeMillis();
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 400, 0));
        for (int y = 390; y >= -200; y -= 10) {
            frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, -200, 0));
    }

    /** The list row (what the adapter listens on) holding this view. */
    private static View row(View view) {
        // Climbs parents until the view sits directly under a RecyclerView; the view must be
        // inside one.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Polls until at least one view of the type passes the test and returns the first in
     * depth-first order; the list is cleared on each poll, so only the current tree counts.
     */
    private static <T extends View> T waitForView(Activity screen, Class<T> type, Predicate<T> test) {
        List<T> found = new ArrayList<>();
        waitFor(() -> {
            found.clear();
            collect(screen.getWindow().getDecorView(), type, test, found);
            return !found.isEmpty();
        });
        return found.get(0);
    }

    /** The shown TextView with exactly this text, or null. */
    private static TextView text(Activity screen, String text) {
        List<TextView> found = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), TextView.class,
                t -> t.isShown() && text.equals(t.getText().toString()), found);
        // Returns the first shown match in depth-first order, unlike Screen.find, which keeps the
        // last.
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks the tree depth-first, parent before children, adding each view of the type that passes
     * the test.
     */
    private static <T extends View> void collect(View view, Class<T> type, Predicate<T> test, List<T> into) {
        if (type.isInstance(view) && test.test(type.cast(view))) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, test, into);
            }
        }
    }
}
