/*
 * Builds two screens directly instead of reaching them through the app's tabs. SimplePlayer is
 * started with title and rawId extras; the test checks the top bar title and the video URI, and
 * that back leaves full screen before it closes the screen. Tab4Fragment is hosted in a bare
 * FragmentActivity; its top-bar button must launch a single-item content picker whose result
 * reaches a registered callback.
 */
package tai.korean.dramas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVideoView;
import org.robolectric.util.ReflectionHelpers;

import tai.korean.dramas.activty.SimplePlayer;
import tai.korean.dramas.fragment.Tab4Fragment;

@RunWith(RobolectricTestRunner.class)
public class UnopenedScreensTest {

    @Test
    public void playerShowsTheTitlePlaysTheUrlAndBackLeavesFullScreenFirst() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("title", "第一集").putExtra("rawId", "file:///v/clip.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        Activity player = controller.get();
        // The title extra is shown as the top bar's title.
        assertEquals("第一集", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // Reaches the VideoView as the first child of the player's first child, so this depends on
        // that nesting.
        VideoView view = (VideoView) ((ViewGroup) video.getChildAt(0)).getChildAt(0);
        // The rawId extra must end up as the VideoView's URI, read here from its mUri field by
        // reflection.
        assertEquals("file:///v/clip.mp4", ReflectionHelpers.getField(view, "mUri").toString());
        // START means start() was called on the VideoView.
        assertEquals(ShadowVideoView.START, shadowOf(view).getCurrentVideoState());
        video.enterFullScreen();
        // The first back only leaves full screen; the screen must not be finishing.
        player.onBackPressed();
        assertFalse(video.isFullScreen() || player.isFinishing());
        // With full screen already left, the second back finishes the screen.
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void chooseLaunchesThePickerForOneItemAndItsResultComesBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Tab4Fragment tab = new Tab4Fragment();
        // commitNow attaches the fragment at once, so requireView works on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.requireView().findViewById(R.id.topbar_right_btn).performClick();
        // The shadow records the started intent together with its request code, which the result
        // below must reuse.
        ShadowActivity.IntentForResult picker = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Without EXTRA_ALLOW_MULTIPLE the picker returns one item.
        assertFalse(picker.intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE));
        // dispatchResult returns true only when a callback is registered under that request code,
        // so this proves the fragment listens for the picker's result.
        assertTrue(host.getActivityResultRegistry().dispatchResult(picker.requestCode, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/1"))));
    }
}
