/*
 * Runs an audio quiz screen: initView loads all rows of one TYPE from the LitePal database, and
 * each row's audio is played from its path. Answer checks, hints and previous/next navigation all
 * act on the row at currentIndex. One static MediaPlayer is reused: playAudio stops, resets and
 * re-prepares it for each question, and the prepared callback hides the loading state and switches
 * the play icon. Views are looked up once and cached by id. setModels must run before loadQuestion
 * or getModels, which is why initView fills the models before calling setupViews.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import i.i_2;
import i.m;
import i.w.d.g_2;
import i.w.d.j_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import tai.korean.dramas.R;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.OptionAdapter;
import tai.mengzhu.circle.entity.zwmodel;

public final class AudioActivity extends AdActivity {
    /**
     * The player is static, so it is shared by every instance of this screen. onDestroy releases
     * it and sets it to null.
     */
    private static MediaPlayer mediaPlayer;
    public static final Companion Companion = new Companion(null);
    /**
     * Index of the shown row in models; the prev and next handlers keep it between 0 and size
     * minus 1.
     */
    private int currentIndex;
    /**
     * Rows for the chosen TYPE, read through getModels, which throws while they are unset.
     */
    public List<? extends zwmodel> models;
    /**
     * Maps view id to view, filled lazily by getCachedView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    /**
     * Holds the answer options of the current question for the recycler list.
     */
    private OptionAdapter adapter = new OptionAdapter();
    /**
     * Whether a player that finishes preparing starts playing at once.
     */
    private boolean autoPlay = true;

    /**
     * Wires the buttons and the option list, reads POS and loads the question at that index.
     * initView has already loaded index 0 once, so a POS other than 0 prepares audio a second time
     * for the new row.
     */
    private final void setupViews() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        ((QMUIAlphaImageButton) getCachedView(ViewIds.playButton)).setOnClickListener(view -> onPlayClick(this, view));
        ((QMUIAlphaImageButton) getCachedView(ViewIds.closeButton)).setOnClickListener(view -> onCloseClick(this, view));

        // POS defaults to 0 when the intent carries no such extra.
        currentIndex = getIntent().getIntExtra("POS", 0);
        ((RecyclerView) getCachedView(ViewIds.recyclerView)).setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) getCachedView(ViewIds.recyclerView)).setAdapter(adapter);
        ((QMUIAlphaImageButton) getCachedView(ViewIds.prevButton)).setOnClickListener(view -> onPrevClick(this, view));
        ((QMUIAlphaImageButton) getCachedView(ViewIds.nextButton)).setOnClickListener(view -> onNextClick(this, view));
        ((QMUIAlphaImageButton) getCachedView(ViewIds.hintButton)).setOnClickListener(view -> onHintClick(this, view));

        // Taps on the option list go to onAnswerSelected with the tapped position.
        adapter.N((adapter,view,position) -> onAnswerSelected(this, adapter, view, position));

        loadQuestion();
    }

    /**
     * When the player is playing, this pauses it and shows the start icon. Otherwise it calls
     * playAudio, which resets and re-prepares the track, so playback starts over from the
     * beginning instead of resuming.
     */
    private static final void onPlayClick(AudioActivity activity, View view) {
        j_2.e(activity, "this$0");
        MediaPlayer mediaPlayer2 = mediaPlayer;
        j_2.c(mediaPlayer2);
        if (mediaPlayer2.isPlaying()) {
            MediaPlayer mediaPlayer3 = mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.pause();
            }
            ((QMUIAlphaImageButton) activity.getCachedView(ViewIds.playButton)).setImageResource(R.mipmap.start_icon);
            return;
        }
        activity.playAudio();
    }

    private static final void onCloseClick(AudioActivity activity, View view) {
        j_2.e(activity, "this$0");
        activity.finish();
    }

    private static final void onPrevClick(AudioActivity activity, View view) {
        j_2.e(activity, "this$0");

        int i = activity.currentIndex;
        // At the first row only a tip is shown and nothing reloads.
        if (i == 0) {
            activity.showTip((RecyclerView) activity.getCachedView(ViewIds.recyclerView), "已经是第一个了");
        } else {
            activity.currentIndex = i - 1;
            activity.loadQuestion();
        }
    }

    private static final void onNextClick(AudioActivity activity, View view) {
        j_2.e(activity, "this$0");
        int i = activity.currentIndex;
        // With 5 rows, index 4 is the last one; tapping next there shows a tip instead of moving
        // to 5.
        if (i == activity.getModels().size() - 1) {
            activity.showTip((RecyclerView) activity.getCachedView(ViewIds.recyclerView), "已经是最后一个了");
        } else {
            activity.currentIndex = i + 1;
            activity.loadQuestion();
        }
    }

    private static final void onHintClick(AudioActivity activity, View view) {
        j_2.e(activity, "this$0");
        // The hint shown is the current row's optionb text.
        activity.showTip((RecyclerView) activity.getCachedView(ViewIds.recyclerView), activity.getModels().get(activity.currentIndex).optionb);
    }

    private static final void onAnswerSelected(AudioActivity activity, g.a.a.a.a.a adapter, View view, int position) {
        j_2.e(activity, "this$0");
        j_2.e(adapter, "adapter");
        j_2.e(view, "view");
        // content is the 1-based number of the right option: tapping the first row (position 0) is
        // correct when content is 1, and the third row when content is 3.
        if (activity.getModels().get(activity.currentIndex).content == position + 1) {
            activity.showSuccess((RecyclerView) activity.getCachedView(ViewIds.recyclerView), "恭喜您答对了");
        } else {
            activity.showTip((RecyclerView) activity.getCachedView(ViewIds.recyclerView), "您答错了");
        }
    }

    /**
     * Sets up the screen for the current row by TYPE and then plays its audio. Types 2 and 4 list
     * the four options and hide the hint button; type 3 sets the title from j_2.l with optiona and
     * title and shows the hint button. Any other type only plays, leaving the options and the hint
     * button as they were.
     */
    private final void loadQuestion() {
        // A missing TYPE defaults to 1, which takes the final else branch.
        int type = getIntent().getIntExtra("TYPE", 1);
        if (type == 2) {
            ArrayList arrayList = new ArrayList();
            arrayList.add(getModels().get(currentIndex).optiona);
            arrayList.add(getModels().get(currentIndex).optionb);
            arrayList.add(getModels().get(currentIndex).optionc);
            arrayList.add(getModels().get(currentIndex).optiond);
            // Options go in as a, b, c, d, so list position 0 is optiona; the content check in
            // onAnswerSelected relies on this order.
            adapter.J(arrayList);
        } else if (type == 3) {
            ((TextView) getCachedView(ViewIds.titleView)).setText(j_2.l(getModels().get(currentIndex).optiona, getModels().get(currentIndex).title));
            ((QMUIAlphaImageButton) getCachedView(ViewIds.hintButton)).setVisibility(View.VISIBLE);
            playAudio();
            return;
        } else if (type == 4) {
            ArrayList arrayList2 = new ArrayList();
            arrayList2.add(getModels().get(currentIndex).optiona);
            arrayList2.add(getModels().get(currentIndex).optionb);
            arrayList2.add(getModels().get(currentIndex).optionc);
            arrayList2.add(getModels().get(currentIndex).optiond);
            adapter.J(arrayList2);
        } else {
            playAudio();
            return;
        }
        ((QMUIAlphaImageButton) getCachedView(ViewIds.hintButton)).setVisibility(View.GONE);
        playAudio();
    }

    private final void playAudio() {
        // The loading indicator stays until onPrepared runs, or until setDataSource throws.
        showLoading("");
        // Needed because loadQuestion runs from initView before setupViews has had a chance to
        // create the player.
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        MediaPlayer mediaPlayer2 = mediaPlayer;
        j_2.c(mediaPlayer2);
        // A playing track is stopped before the player is reset.
        if (mediaPlayer2.isPlaying()) {
            MediaPlayer mediaPlayer3 = mediaPlayer;
            if (mediaPlayer3 != null) {
                mediaPlayer3.stop();
            }
        }
        try {
            MediaPlayer mediaPlayer4 = mediaPlayer;
            if (mediaPlayer4 != null) {
                // reset returns the player to its idle state, which setDataSource needs when the
                // player already held a track.
                mediaPlayer4.reset();
            }
            MediaPlayer mediaPlayer5 = mediaPlayer;
            if (mediaPlayer5 != null) {
                mediaPlayer5.setDataSource(getModels().get(currentIndex).path);
            }
            MediaPlayer mediaPlayer6 = mediaPlayer;
            if (mediaPlayer6 != null) {
                // prepareAsync returns at once; onPrepared later ends the loading state that
                // showLoading began.
                mediaPlayer6.prepareAsync();
            }
            MediaPlayer mediaPlayer7 = mediaPlayer;
            if (mediaPlayer7 != null) {
                mediaPlayer7.setOnPreparedListener(mp -> onPrepared(this, mp));
            }
            MediaPlayer mediaPlayer8 = mediaPlayer;
            if (mediaPlayer8 != null) {
                mediaPlayer8.setOnCompletionListener(mp -> onCompletion(this, mp));
            }
            MediaPlayer mediaPlayer9 = mediaPlayer;
            if (mediaPlayer9 != null) {
                mediaPlayer9.setScreenOnWhilePlaying(true);
            }
            MediaPlayer mediaPlayer10 = mediaPlayer;
            if (mediaPlayer10 != null) {
                mediaPlayer10.setOnBufferingUpdateListener((mp, percent) -> onBufferingUpdate(mp, percent));
            }
        } catch (IOException e) {
            e.printStackTrace();
            hideLoading();
        }
    }

    /**
     * Starts playback only while autoPlay is true, but it hides loading and shows the stop icon in
     * either case.
     */
    private static final void onPrepared(AudioActivity activity, MediaPlayer mp) {
        j_2.e(activity, "this$0");
        if (activity.autoPlay) {
            mp.start();
        }
        activity.hideLoading();
        ((QMUIAlphaImageButton) activity.getCachedView(ViewIds.playButton)).setImageResource(R.mipmap.stop_icon);
    }

    /**
     * When the track ends the icon goes back to start, so the next tap goes through playAudio and
     * replays from the beginning.
     */
    private static final void onCompletion(AudioActivity activity, MediaPlayer mp) {
        j_2.e(activity, "this$0");
        ((QMUIAlphaImageButton) activity.getCachedView(ViewIds.playButton)).setImageResource(R.mipmap.start_icon);
    }

    private static final void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio;
    }

    @Override
    protected void initView() {
        // Only types 4 and 6 to 10 load models. Any other type has nothing to play and closes the
        // screen.
        int type = getIntent().getIntExtra("TYPE", 1);
        // find is shared by cases 6 to 10, which build the query value from the type number; case
        // 4 uses a fixed "4".
        List find;
        switch (type) {
            case 4:
                List find2 = LitePal.where("type = ?", "4").find(zwmodel.class);
                j_2.d(find2, "where(\"type = ?\", \"4\").find(zwmodel::class.java)");
                setModels(find2);
                loadQuestion();
                break;
            case 6:

                find = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                j_2.d(find, "where(\"type = ?\", \"$type…find(zwmodel::class.java)");
                setModels(find);
                loadQuestion();


                break;
            case 7:
                find = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                j_2.d(find, "where(\"type = ?\", \"$type…find(zwmodel::class.java)");
                setModels(find);
                loadQuestion();

                break;
            case 8:

                find = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                j_2.d(find, "where(\"type = ?\", \"$type…find(zwmodel::class.java)");
                setModels(find);
                loadQuestion();

                break;
            case 9:
                find = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                j_2.d(find, "where(\"type = ?\", \"$type…find(zwmodel::class.java)");
                setModels(find);
                loadQuestion();

                break;
            case 10:

                find = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                j_2.d(find, "where(\"type = ?\", \"$type…find(zwmodel::class.java)");
                setModels(find);
                loadQuestion();

                break;
            default:
                finish();
                return;
        }
        ((TextView) getCachedView(ViewIds.titleView)).setText(getModels().get(currentIndex).title);
        setupViews();
        // Loads a fixed remote image into imageView.
        Glide.with(context).load("https://img1.baidu.com/it/u=836721350,3216139843&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=375").into((ImageView) getCachedView(ViewIds.imageView));
    }

    /**
     * Returns the cached view for id i, or looks it up and caches it. A missing view returns null
     * and is not cached, so the next call looks it up again.
     */
    public View getCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        View findViewById;
        if (view == null) {
            findViewById = findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(i, findViewById);
        } else {
            findViewById = view;
        }
        return findViewById;
    }

    /**
     * Returns models, or calls j_2.t with the field name and throws when setModels has not run
     * yet.
     */
    public final List<zwmodel> getModels() {
        List<? extends zwmodel> list = this.models;
        if (list != null) {
            return (List<zwmodel>) list;
        }
        j_2.t("models");
        throw null;
    }

    /**
     * currentIndex is not reset here, so any caller swapping the rows must keep the index below
     * the new size.
     */
    public final void setModels(List<? extends zwmodel> list) {
        j_2.e(list, "<set-?>");
        this.models = list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared player is released and dropped. A new screen creates a fresh one in setupViews.
        if (mediaPlayer != null) {
            MediaPlayer mediaPlayer2 = mediaPlayer;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            mediaPlayer = null;
        }
        // A preparation that completes after destruction then hides loading but does not start
        // playback.
        autoPlay = false;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(g_2 markerClass) {
            this();
        }

        /**
         * Does nothing for a null context; otherwise it starts AudioActivity with a "TYPE" entry
         * built from type, the key that initView and loadQuestion read.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                org.jetbrains.anko.b.a.c(context, AudioActivity.class, new i_2[]{m.a("TYPE", type)});
            }
        }
    }
}
