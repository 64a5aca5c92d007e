/*
 * Tests the launcher screen against a local HTTP server started before each test and stopped after
 * it. launch stores a config key in the "ad_config" preferences (or none for a first launch),
 * builds the screen, and moves the main clock in 100 ms steps until the screen finishes or shows
 * its splash. The tests then read the static ad settings left by the fetched config and check the
 * start of MainActivity. A server that always answers 500 must be asked three times before the
 * screen gives up and goes on.
 */
package tai.korean.dramas.activty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import tai.korean.dramas.App;
import tai.korean.dramas.MainActivity;
import tai.korean.dramas.R;
import tai.korean.dramas.TestSupport;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.ad.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server per test, with the app's base URL pointed at it.
        server = TestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * Starts the launcher, with the given config key stored as a fetched one (null: first launch),
     * and runs it until it leaves for MainActivity or shows a splash.
     */
    private static LauncherActivity launch(String configKey) throws Exception {
        if (configKey != null) {
            // commit() writes synchronously, so the values are stored before the screen is built
            // on the next step.
            App.getInstance().getSharedPreferences("ad_config", Context.MODE_PRIVATE).edit()
                    .putString("appName", configKey).putString("vivo", "887000002").commit();
        }
        LauncherActivity activity = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        View splash = activity.findViewById(R.id.splash_container);
        TestSupport.waitFor(() -> {
            // Each poll moves the clock 100 ms so delayed tasks run; waitFor also sleeps 20 ms per
            // poll for background requests, for up to 250 polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return activity.isFinishing() || splash.getVisibility() == View.VISIBLE;
        });
        return activity;
    }

    private static void assertWentToMain(LauncherActivity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsOffReplyGoesStraightToMain() throws Exception {
        // Cleared first so the assertion shows that the reply itself turned ads off.
        AdConfig.adDisabled = false;
        LauncherActivity activity = launch("ads_off");
        assertTrue(AdConfig.adDisabled);
        assertEquals(View.GONE, activity.findViewById(R.id.splash_container).getVisibility());
        assertWentToMain(activity);
    }

    @Test
    public void firstLaunchWithAdsOnShowsSplashThenMain() throws Exception {
        LauncherActivity activity = launch(null);
        assertEquals("kdrama_quiz_ads", AdConfig.getConfigKey());
        assertEquals("887000002", AdConfig.getCodeId());
        ViewGroup splash = activity.findViewById(R.id.splash_container);
        // While it shows, the splash container holds the one view the ad added.
        assertEquals(1, splash.getChildCount());
        // Nothing is started while the splash is up.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The splash ad closes itself after its 3000 ms countdown, removes its view and reports
        // the close, after which the launcher goes on to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, splash.getChildCount());
        assertWentToMain(activity);
    }

    @Test
    public void configRulesForChannelVivo() throws Exception {
        // Reset so the first launch can be seen to leave the interval at 0.
        AdActivity.intervalMillis = 0;
        launch("status_zero");
        // status "0" with "1.2" for the channel turns ads off although closeAd is 0, and vacation off
        assertTrue(AdConfig.adDisabled);
        assertEquals(0, AdConfig.vacationMode);
        // The interval stays at the reset value of 0 after this config.
        assertEquals(0, AdActivity.intervalMillis);

        // A second launch in the same test; the static settings from the first are overwritten by
        // this reply.
        launch("vivo_obeys");
        // vivo obeys closeAd 0 over its "1.2"; meizu "2" sets vacation; baidu "3" is minutes
        assertFalse(AdConfig.adDisabled);
        assertEquals(2, AdConfig.vacationMode);
        // 3 minutes is 3 × 60 × 1000 = 180000 ms.
        assertEquals(180000, AdActivity.intervalMillis);
    }

    @Test
    public void failingServerIsAskedThreeTimesThenMain() throws Exception {
        AtomicInteger asked = new AtomicInteger();
        // Port 0 takes a free port; every request is answered 500 with no body (-1) and counted.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            asked.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        try {
            TestSupport.pointAppAt("http://127.0.0.1:" + failing.getAddress().getPort() + "/m/");
            // Even when every request fails, the launcher ends on MainActivity.
            assertWentToMain(launch(null));
            assertEquals(3, asked.get());
        } finally {
            failing.stop(0);
        }
    }
}
