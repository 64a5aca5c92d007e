/*
 * Drives the main screen under Robolectric with ads off, switching pager tabs and tapping buttons
 * or list rows, then checks that the started intent names the expected quiz screen and TYPE extra.
 * It builds that screen from the intent and compares its views with the LitePal rows of the same
 * type. The helper click pops the next started intent from the application, open builds the screen
 * and keeps its controller in a shared static, and tip taps a view and reads the text of the
 * newest dialog. Every step ends by idling the main looper so posted work has run before anything
 * is asserted.
 */
package tai.korean.dramas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.Arrays;
import java.util.List;

import tai.korean.dramas.activty.AudioActivity;
import tai.korean.dramas.activty.VedioMainActivity;
import tai.korean.dramas.activty.picActivity;
import tai.korean.dramas.ad.AdConfig;
import tai.korean.dramas.entity.zwmodel;
import tai.korean.dramas.fragment.HomeFrament;
import tai.korean.dramas.fragment.Tab2Frament;
import tai.korean.dramas.fragment.Tab3Frament;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Controller of the most recent screen built by open. It is static because open is static, and
     * the audio test uses it to destroy the screen it opened.
     */
    private static ActivityController<? extends Activity> opened;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() {
        // Set before setup() builds the main screen, so its start-up runs with ads already off.
        AdConfig.adDisabled = true;
        // setup() takes the activity through create, start, resume and visible, so its pager and
        // fragments exist before any test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    /** Its fragments leave EventBus, so no later test's ad close reaches them. */
    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void homeButtonsOpenPictureTypes1To3AtTheFirstRow() {
        // Indexed by type - 1, so type 1 taps bgv, type 2 heart and type 3 test.
        int[] buttons = {R.id.bgv, R.id.heart, R.id.test};
        for (int type = 1; type <= 3; type++) {
            Activity quiz = open(click(tab(0, HomeFrament.class).findViewById(buttons[type - 1])), picActivity.class, type);
            zwmodel row = rows(type).get(0);
            // Only type 3 puts optiona in front of the title; for types 1 and 2 the expected text
            // is "" + title, the title alone.
            assertEquals((type == 3 ? row.optiona : "") + row.title, text(quiz, R.id.titleText));
            // The hint button shows for type 3 and is GONE for types 1 and 2.
            assertEquals(type == 3 ? View.VISIBLE : View.GONE, quiz.findViewById(R.id.hintButton).getVisibility());
        }
    }

    @Test
    public void listRowOpensType3AtThatRowAndTheHintShowsOptionb() {
        RecyclerView list = tab(0, HomeFrament.class).findViewById(R.id.tabList);
        // Adapter position 1 needs the list to have laid out at least two rows; the POS extra
        // carries that same position.
        Intent intent = click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(1, intent.getIntExtra("POS", -1));
        Activity quiz = open(intent, picActivity.class, 3);
        zwmodel row = rows(3).get(1);
        assertEquals(row.optiona + row.title, text(quiz, R.id.titleText));
        // On this row the hint dialog's text is the row's optionb.
        assertEquals(row.optionb, tip(quiz.findViewById(R.id.hintButton)));
    }

    @Test
    public void pictureQuizTipsForAnswersAndBothEnds() {
        Activity quiz = open(click(tab(0, HomeFrament.class).findViewById(R.id.bgv)), picActivity.class, 1);
        RecyclerView options = quiz.findViewById(R.id.optionList);
        // content holds the 1-based number of the right option, so 1 is subtracted to get its
        // adapter position; for example, content 2 gives position 1, and the wrong pick below is
        // then position 0.
        int right = rows(1).get(0).content - 1;
        assertEquals("恭喜您答对了", tip(options.findViewHolderForAdapterPosition(right).itemView));
        // Picks position 1 when the right answer is at 0 and position 0 otherwise, so the tapped
        // option is never the right one.
        assertEquals("您答错了", tip(options.findViewHolderForAdapterPosition(right == 0 ? 1 : 0).itemView));
        // On row 0 the previous button shows a tip instead of moving.
        assertEquals("已经是第一个了", tip(quiz.findViewById(R.id.prevButton)));
        // size - 1 taps of next move from the first row to the last; with 5 rows that is 4 taps.
        for (int i = 1; i < rows(1).size(); i++) {
            click(quiz.findViewById(R.id.nextButton));
        }
        assertEquals(rows(1).get(rows(1).size() - 1).title, text(quiz, R.id.titleText));
        // A further next on the last row shows a tip, and the title stays on that row.
        assertEquals("已经是最后一个了", tip(quiz.findViewById(R.id.nextButton)));
    }

    @Test
    public void audioQuizPlaysTheRowsClipPausesAndMovesOn() {
        List<zwmodel> rows = rows(4);
        for (zwmodel row : rows) {
            // Registers each row's path with ShadowMediaPlayer, with a 1000 ms duration and no
            // preparation delay, so the screen's player can load any of these sources.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(row.path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // A one-slot array lets the lambda store each player as it is created; the slot always
        // holds the newest one.
        MediaPlayer[] player = new MediaPlayer[1];
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);
        Intent intent = null;
        // All three buttons on tab 1 must start type 4; the intent from the last one is the one
        // opened.
        for (int id : new int[]{R.id.qib1, R.id.accounts, R.id.add}) {
            intent = click(tab(1, Tab2Frament.class).findViewById(id));
            assertEquals(4, intent.getIntExtra("TYPE", 0));
        }
        Activity quiz = open(intent, AudioActivity.class, 4);
        ImageView play = quiz.findViewById(R.id.btnPlay);
        assertEquals(rows.get(0).title, text(quiz, R.id.tvTitle));
        assertEquals(DataSource.toDataSource(rows.get(0).path), shadowOf(player[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        // getCreatedFromResId tells which mipmap the button's drawable came from: the stop icon
        // while the clip plays.
        assertEquals(R.mipmap.stop_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(play);
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadowOf(player[0]).getState());
        assertEquals(R.mipmap.start_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        click(play);
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        assertEquals(R.mipmap.stop_icon, shadowOf(play.getDrawable()).getCreatedFromResId());
        // Next loads row 1's clip and starts it.
        click(quiz.findViewById(R.id.btnNext));
        assertEquals(DataSource.toDataSource(rows.get(1).path), shadowOf(player[0]).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player[0]).getState());
        // Destroying the quiz screen must release its player, leaving it in END.
        opened.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void videoButtonsOpenTypes5To10WithTheRowsTitleOptionsAndVideo() {
        int[] buttons = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5, R.id.img6};
        for (int type = 5; type <= 10; type++) {
            Activity quiz = open(click(tab(2, Tab3Frament.class).findViewById(buttons[type - 5])), VedioMainActivity.class, type);
            zwmodel row = rows(type).get(0);
            assertEquals(row.title, text(quiz, R.id.titleText));
            RecyclerView options = quiz.findViewById(R.id.optionList);
            // The option list's adapter data must be exactly optiona to optiond, in that order.
            assertEquals(Arrays.asList(row.optiona, row.optionb, row.optionc, row.optiond),
                    ((BaseQuickAdapter<?, ?>) options.getAdapter()).getData());
            // The VideoView shadow keeps the URI string the screen gave it, which must be the
            // row's path.
            assertEquals(row.path, shadowOf((VideoView) quiz.findViewById(R.id.videoView)).getVideoURIString());
        }
    }

    @Test
    public void audioAndVideoScreensCloseWithoutAKnownType() {
        // Built without a TYPE extra, each of these screens finishes itself during setup.
        assertTrue(Robolectric.buildActivity(AudioActivity.class).setup().get().isFinishing());
        assertTrue(Robolectric.buildActivity(VedioMainActivity.class).setup().get().isFinishing());
    }

    /**
     * Switches pages without animation and idles so the page's fragment is attached, then returns
     * the view of the first fragment of the given class; it throws AssertionError if none is
     * found.
     */
    private View tab(int page, Class<? extends Fragment> type) {
        ((ViewPager) main.findViewById(R.id.pager)).setCurrentItem(page, false);
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.requireView();
            }
        }
        throw new AssertionError(type);
    }

    /** Taps the view and returns the screen it started, if any. */
    private static Intent click(View view) {
        view.performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each click consumes one start;
        // it gives null when nothing was started.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static Activity open(Intent intent, Class<? extends Activity> screen, int type) {
        // Checks the target screen and the TYPE extra before building, so a wrong button fails
        // here and not later on a missing view.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("TYPE", 0));
        // Kept in the shared static so a test can tear the screen down itself.
        opened = Robolectric.buildActivity(screen, intent).setup();
        idle();
        return opened.get();
    }

    private static String tip(View view) {
        click(view);
        // Reads the newest dialog, so if the tap shows no dialog it returns the text of an earlier
        // one.
        return dialogText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static String dialogText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        // Depth-first; the instanceof test in the loop condition gives a non-group view zero
        // children. The first TextView found wins, and null means the dialog has none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = dialogText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<zwmodel> rows(int type) {
        return LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
    }

    private static void idle() {
        // idle() runs only the tasks already due on the main looper; it does not move the clock
        // forward.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
