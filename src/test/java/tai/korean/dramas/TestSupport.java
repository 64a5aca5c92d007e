package tai.korean.dramas;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;
import tai.korean.dramas.startup.ComponentInitializer;

/**
 * Test helpers: the stand-in server, waiting on the main looper, and taps.
 */
public final class TestSupport {

    /**
     * Starts the stand-in server on a free loopback port and points the app's HTTP stack at it, as
     * the app does at start-up with the setting given.
     */
    public static HttpServer startServer() throws Exception {
        // Port 0 picks a free port; the data path is relative to the working directory.
        HttpServer server = AppServer.start(0, Paths.get("stubs/server/app-server-data.properties"));
        pointAppAt("http://127.0.0.1:" + server.getAddress().getPort() + "/m/");
        return server;
    }

    public static void pointAppAt(String baseUrl) {
        System.setProperty(ComponentInitializer.BASE_URL_PROPERTY, baseUrl);
        // The property is set first so init picks up the new address.
        ComponentInitializer.init(App.getInstance());
    }

    /**
     * Runs the main looper until the condition holds, letting background requests finish.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 s; the sleep lets background threads finish and
        // idle delivers what they posted.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more, since the last round may have met the condition.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met in time");
        }
    }

    /**
     * A tap as a finger makes it (QMUI tabs react to touch, not performClick).
     */
    public static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Both events share one down time and the up comes 50 ms later, so the touch reads as a
        // short tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
