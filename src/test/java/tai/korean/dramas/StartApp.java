/*
 * Builds the activity that the package manager gives as the package's launch intent, with a local
 * HTTP server running and the app's base URL pointed at it. It then prints the visible view tree
 * (class, id name and text) and any dialog that is showing, and writes PNG screenshots of both to
 * target/screenshots. NATIVE graphics mode lets view.draw produce real pixels, and the server is
 * stopped in finally even when a step throws.
 */
package tai.korean.dramas;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as Android does, from the manifest's launcher activity, with the stand-in server
 * on this machine; prints the screen's views and any dialog and saves a screenshot. Run with
 * `mvn -q test -Dtest=StartApp` (the normal test run leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server must be running, and the app pointed at it, before the launcher screen
        // starts.
        HttpServer server = TestSupport.startServer();
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            // Loads the class by the name in the launch intent, so whichever activity the manifest
            // marks as launcher is the one built.
            Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // Runs the work that start-up posted, so the printed tree and any dialog reflect it.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), "  ");
            // getLatestDialog may return a dismissed dialog, hence the isShowing checks before
            // printing and saving.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            }
            File dir = new File("target/screenshots");
            dir.mkdirs();
            save(activity.getWindow().getDecorView(), new File(dir, "screen.png"));
            if (dialog != null && dialog.isShowing()) {
                save(dialog.getWindow().getDecorView(), new File(dir, "dialog.png"));
            }
            System.out.println("Screenshots in " + dir.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Prints the id as its resource entry name; views without an id get nothing.
        String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + id + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }

    private static void save(View view, File file) throws Exception {
        // createBitmap rejects a zero size, so a view that was never laid out (width 0) is drawn
        // into a 1 by 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
