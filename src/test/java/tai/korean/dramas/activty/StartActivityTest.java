/*
 * Checks the app's first screen and its consent dialog. On a first start the screen shows the
 * dialog and waits without finishing or starting anything. Agreeing opens the launcher screen and
 * finishes, and a later start skips the dialog. Declining finishes the screen without starting
 * anything.
 */
package tai.korean.dramas.activty;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    /** Starts the app's first screen; on a first start it waits on the consent dialog. */
    private static AlertDialog firstStart(StartActivity[] started) {
        // The one-slot array hands the built screen back to the caller, while the return value
        // carries the dialog.
        started[0] = Robolectric.buildActivity(StartActivity.class).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(started[0].isFinishing());
        // Nothing may be started while the dialog waits.
        assertNull(shadowOf(started[0]).getNextStartedActivity());
        return dialog;
    }

    private static void assertOpensLauncher(StartActivity activity) {
        assertEquals(LauncherActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void agreeOpensLauncherAndIsRemembered() {
        StartActivity[] started = new StartActivity[1];
        AlertDialog dialog = firstStart(started);
        dialog.getButton(BUTTON_POSITIVE).performClick();
        // Runs the work posted by the button before the start is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertOpensLauncher(started[0]);

        StartActivity second = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The newest dialog is still the first one, so the second start showed no new dialog.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertOpensLauncher(second);
    }

    @Test
    public void disagreeCloses() {
        StartActivity[] started = new StartActivity[1];
        firstStart(started).getButton(BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(started[0].isFinishing());
        // Declining finishes the screen without starting another.
        assertNull(shadowOf(started[0]).getNextStartedActivity());
    }
}
