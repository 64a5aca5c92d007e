/*
 * Reaches each secondary screen the way a user does, by clicking on a MainActivity tab and
 * building the activity from the started intent. It then checks what the screen shows: the cleaned
 * article HTML, the stored recommendation flag, the feedback result, the policy pages with a
 * working, unreachable or empty server, and the About page. Web content is read from Robolectric's
 * ShadowWebView.
 */
package tai.korean.dramas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubs.server.AppServer;

import tai.korean.dramas.activty.AboutActivity;
import tai.korean.dramas.activty.ArticleDetailActivity;
import tai.korean.dramas.activty.FeedbackActivity;
import tai.korean.dramas.activty.PrivacyActivity;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.ad.RecommendConfig;
import tai.korean.dramas.startup.ComponentInitializer;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {
    /**
     * The privacy screen's fallback page, compared with the WebView's last loaded URL.
     */
    private static final String BUNDLED = "file:///android_asset/privacy_policy.html";

    @Before
    public void adsOff() {
        AdConfig.adDisabled = true;
    }

    /**
     * Every MainActivity built by tab, so reset can destroy them all.
     */
    private final List<ActivityController<MainActivity>> mains = new ArrayList<>();

    /** The main screens close, so their fragments leave EventBus before the next test. */
    @After
    public void reset() {
        for (ActivityController<MainActivity> main : mains) {
            main.pause().stop().destroy();
        }
        AdConfig.adDisabled = false;
        // System properties outlive a test, so a base URL set for one test is cleared here.
        System.clearProperty(ComponentInitializer.BASE_URL_PROPERTY);
    }

    /** MainActivity on the given tab. */
    private Activity tab(int index) {
        mains.add(Robolectric.buildActivity(MainActivity.class).setup());
        Activity main = mains.get(mains.size() - 1).get();
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(index);
        // Idling lets the chosen page come up before the caller looks for its views.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks the view and builds the activity it starts. */
    private static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        from.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        // getNextStartedActivity takes the intent off the shadow's queue, so each click is matched
        // with its own start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static ShadowWebView web(Activity page) {
        return shadowOf((android.webkit.WebView) page.findViewById(R.id.webView));
    }

    @Test
    public void articleFromTheListIsCleanedBeforeItShows() throws Exception {
        Activity main = tab(2);
        ((RecyclerView) main.findViewById(R.id.list1)).getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(main).getNextStartedActivity();
        Activity page = Robolectric.buildActivity(ArticleDetailActivity.class, intent).setup().get();
        // The HTML is not there right after setup, so the test polls until the WebView has been
        // given data.
        TestSupport.waitFor(() -> web(page).getLastLoadDataWithBaseURL() != null);
        String html = web(page).getLastLoadDataWithBaseURL().data;
        // The shown HTML must have lost every style, href and reply-read text; passing it as the
        // message prints it on failure.
        assertFalse(html, html.contains("style") || html.contains("href") || html.contains("reply-read"));
        // The HTML must keep width="100%" and hold an a tag with no attributes.
        assertTrue(html, html.contains("width=\"100%\"") && html.contains("<a>更多</a>"));
    }

    @Test
    public void recommendationSwitchFlipsTheStoredFlagAndIconAndOutlivesARestart() {
        ImageView toggle = tab(3).findViewById(R.id.qib_user_notice);
        // The switch starts visible with the open icon, since RecommendConfig's stored default is
        // on.
        assertEquals(android.view.View.VISIBLE, toggle.getVisibility());
        assertIcon(R.mipmap.icon_set_notice_open, toggle);
        toggle.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(RecommendConfig.isPersonalRecommendOn());
        assertIcon(R.mipmap.icon_set_notice_close, toggle);
        // A newly built main screen reads the stored flag and shows the closed icon too.
        assertIcon(R.mipmap.icon_set_notice_close, tab(3).findViewById(R.id.qib_user_notice));
    }

    private static void assertIcon(int id, ImageView view) {
        // The drawable's shadow records the resource id it was made from, so icons are compared by
        // id, not by pixels.
        assertEquals(id, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void feedbackSubmitToastsClearsAndCloses() {
        Activity feedback = open(tab(3), R.id.feedback, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        EditText contact = feedback.findViewById(R.id.etContent1);
        content.setText("好");
        contact.setText("a@b.c");
        feedback.findViewById(R.id.btnSubmit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Joining both fields lets one check prove that content and contact are both cleared.
        assertEquals("", content.getText().toString() + contact.getText());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void policyPagesShowTheServersTextAndTheBundledAgreement() throws Exception {
        HttpServer server = TestSupport.startServer();
        Activity main = tab(3);
        Activity privacy = open(main, R.id.layoutPrivacy, PrivacyActivity.class);
        TestSupport.waitFor(() -> web(privacy).getLastLoadDataWithBaseURL() != null);
        // The server's policy text reaches the page as data through loadDataWithBaseURL.
        assertTrue(web(privacy).getLastLoadDataWithBaseURL().data.contains("<p>1. 信息收集：答题记录和收藏仅保存在您的设备本地"));
        Activity agreement = open(main, R.id.policy, PrivacyActivity.class);
        // The agreement link loads the bundled asset by URL instead.
        assertEquals("file:///android_asset/user_agreement.html", web(agreement).getLastLoadedUrl());
        server.stop(0);
    }

    @Test
    public void privacyPageFallsBackToTheBundledPage() throws Exception {
        Activity main = tab(3);
        // Port 0 lets the system choose a free port, and the socket closes when the block ends, so
        // the URL names a port with nothing listening.
        try (ServerSocket closed = new ServerSocket(0)) {
            TestSupport.pointAppAt("http://127.0.0.1:" + closed.getLocalPort() + "/m/");
        }
        Activity privacy = open(main, R.id.layoutPrivacy, PrivacyActivity.class);
        // An unreachable server must leave the bundled page showing.
        TestSupport.waitFor(() -> BUNDLED.equals(web(privacy).getLastLoadedUrl()));
        // A reply with no text (code 200) and a reply for an unknown umengid (code 0).
        for (String data : new String[]{"policy.tai.korean.dramas=", ""}) {
            File file = File.createTempFile("server", ".properties");
            Files.writeString(file.toPath(), data);
            // AppServer starts on a port the system picks, which is read back through getAddress.
            HttpServer server = AppServer.start(0, file.toPath());
            file.delete();
            TestSupport.pointAppAt("http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
            Activity page = open(main, R.id.layoutPrivacy, PrivacyActivity.class);
            TestSupport.waitFor(() -> BUNDLED.equals(web(page).getLastLoadedUrl()));
            server.stop(0);
        }
    }

    @Test
    public void aboutShowsItsVersionAndBackCloses() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("V1.7", ((TextView) about.findViewById(R.id.version)).getText().toString());
        // The top bar's right button closes the page.
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());
    }
}
