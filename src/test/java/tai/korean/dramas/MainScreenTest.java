/*
 * Launches MainActivity as the launcher does and checks its four tabs and their pages, that the
 * pager ignores a swipe, and what Home does with ads off and with ads on. The ad state is static
 * on AdConfig and AdActivity, and idling the looper after each action lets posted work, such as
 * the ad close event, run before the checks.
 */
package tai.korean.dramas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tai.korean.dramas.activty.picActivity;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.fragment.HomeFrament;
import tai.korean.dramas.fragment.SettingFragment;
import tai.korean.dramas.fragment.Tab2Frament;
import tai.korean.dramas.fragment.Tab3Frament;

/**
 * The main screen as the launcher opens it: its four tabs, and the ad step before the Home
 * button's screen opens. The ad settings are statics, so each test starts and ends with ads off.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private ActivityController<MainActivity> controller;

    @Before
    @After
    public void resetAds() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        AdConfig.adDisabled = true;
        AdActivity.adEnabled = false;
        // With lastShowTime 0 and an interval of 0, the time check in AdManager.display never
        // holds an ad back, so only the ad flags decide.
        AdActivity.intervalMillis = 0;
        AdActivity.lastShowTime = 0;
        AdActivity.currentAdFragment = null;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @Test
    public void fourTabsEachShowTheirPageAndThePagerDoesNotSwipe() {
        MainActivity main = start();
        QMUITabSegment tabs = main.findViewById(R.id.tabs);
        ViewPager pager = main.findViewById(R.id.pager);
        String[] labels = {"首页", "听歌猜剧", "韩剧温习", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        ViewGroup tabViews = (ViewGroup) tabs.getChildAt(0);
        // Tapping from 3 down to 0 ends on page 0, where the swipe below starts.
        for (int i = 3; i >= 0; i--) {
            assertEquals(labels[i], tabs.getTab(i).getText().toString());
            TestSupport.tap(tabViews.getChildAt(i));
            assertEquals(i, pager.getCurrentItem());
            Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, i);
            assertSame(pages[i], page.getClass());
            assertTrue(page.isResumed() && page.getView().isShown());
        }
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth();
        // A drag from 10 px inside the right edge to x 10 in 30 px moves: at a width of 480 the
        // moves run 440, 410 and on down to 20, and the page must still be 0 afterwards.
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w - 10, 100, 0));
        for (int x = w - 40; x > 10; x -= 30) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 10, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }

    private Intent tapHome(MainActivity main) {
        main.findViewById(R.id.bgv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap started no activity, as when an ad is shown first.
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void withAdsOffTheHomeButtonOpensThePictureQuizAtOnce() {
        MainActivity main = start();
        Intent quiz = tapHome(main);
        assertEquals(picActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals(1, quiz.getIntExtra("TYPE", 0));
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }

    @Test
    public void withAdsOnTheQuizOpensAfterTheAdClosesAndNoSecondAdWithinTheInterval() {
        AdConfig.adDisabled = false;
        AdActivity.adEnabled = true;
        MainActivity main = start();
        // With ads on, both the banner container and fl hold one view after setup.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.bannerView)).getChildCount());
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fl)).getChildCount());
        // No activity has started yet: with ads on, the quiz waits for the AdCloseEvent that
        // AdManager posts when the ad closes.
        assertNull(tapHome(main));
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        ViewGroup box = (ViewGroup) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0);
        // The close button is the second child of the dialog's first content view.
        Button close = (Button) box.getChildAt(1);
        assertEquals("关闭", close.getText().toString());
        close.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(picActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The first ad set lastShowTime when it showed. With a 60 000 ms gap the next display
        // finds too little time has passed, skips the ad and posts AdCloseEvent at once.
        AdActivity.intervalMillis = 60_000;
        assertEquals(picActivity.class.getName(), tapHome(main).getComponent().getClassName());
        // The count of shown dialogs stays at one, so the second tap brought no ad.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
