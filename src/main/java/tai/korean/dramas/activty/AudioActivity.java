/*
 * Audio quiz screen that plays one stored zwmodel item at a time. initView loads the rows whose
 * type matches the TYPE extra and shows the current item, then initListeners wires the controls.
 * loadCurrentItem fills the screen for the item at currentIndex and calls playCurrent, which
 * prepares the audio at the item's path asynchronously. The MediaPlayer is static, so it is shared
 * with any other instance of this screen until onDestroy releases it.
 */
package tai.korean.dramas.activty;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.UninitializedPropertyAccessException;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.LitePal;

import tai.korean.dramas.R;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.adapter.AudioAdapter;
import tai.korean.dramas.entity.zwmodel;

public final class AudioActivity extends AdActivity {

    public static final Companion companion = new Companion();
    private static MediaPlayer mediaPlayer;
    /**
     * Holds views that findViewCached has looked up once and reuses, keyed by view id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
    private AudioAdapter adapter = new AudioAdapter();
    /**
     * Index into models of the item on screen. It starts at the POS extra, which defaults to 0.
     */
    private int currentIndex;
    /**
     * Checked in the prepared callback: when it is false the audio is prepared but not started.
     * onDestroy clears it.
     */
    private boolean autoPlay = true;
    public List<? extends zwmodel> models;

    private final void initListeners() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }
        final AudioActivity activity = this;
        // A playing track is paused. Otherwise playCurrent runs, which resets and prepares the
        // source again, so pressing play after a pause starts the item from the beginning.
        findViewCached(R.id.btnPlay).setOnClickListener((View v) -> {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                ((QMUIAlphaImageButton) activity.findViewCached(R.id.btnPlay)).setImageResource(R.mipmap.start_icon);
            } else {
                activity.playCurrent();
            }
        });
        findViewCached(R.id.btnBack).setOnClickListener((View v) -> {
            activity.finish();
        });
        currentIndex = getIntent().getIntExtra("POS", 0);
        ((RecyclerView) findViewCached(R.id.recyclerView)).setLayoutManager(new LinearLayoutManager(mContext));
        ((RecyclerView) findViewCached(R.id.recyclerView)).setAdapter(adapter);

        findViewCached(R.id.btnPrev).setOnClickListener((View v) -> {
            // At the first item only a tip is shown and the index does not change.
            if (currentIndex == 0) {
                activity.showFailTip(activity.findViewCached(R.id.recyclerView), "已经是第一个了");
            } else {
                --currentIndex;
                loadCurrentItem();
            }
        });
        findViewCached(R.id.btnNext).setOnClickListener((View v) -> {
            // With 5 items, pressing Next at index 4 hits size minus 1 and only shows a tip, so
            // currentIndex never leaves the list.
            if (currentIndex == getModels().size() - 1) {
                activity.showFailTip(activity.findViewCached(R.id.recyclerView), "已经是最后一个了");
            } else {
                ++currentIndex;
                loadCurrentItem();
            }
        });

        findViewCached(R.id.btnAnswer).setOnClickListener((View v) -> {
            // Reveals the answer by showing the current item's optionb text as a tip.
            activity.showFailTip(activity.findViewCached(R.id.recyclerView), getModels().get(currentIndex).optionb);
        });
        // the clicked option is correct when its 1-based position equals the model's content
        adapter.setOnItemClickListener((itemAdapter, view, position) -> {
            // Tapping the third row gives position 2, so it counts as correct only when content is
            // 3.
            if (getModels().get(currentIndex).content == position + 1) {
                activity.showSuccessTip(activity.findViewCached(R.id.recyclerView), "恭喜您答对了");

            } else {
                activity.showFailTip(activity.findViewCached(R.id.recyclerView), "您答错了");
            }
        });
        // Shows the item at currentIndex again and restarts its playback once the controls are set
        // up.
        loadCurrentItem();
    }

    private final void loadCurrentItem() {
        int type = getIntent().getIntExtra("TYPE", 1);
        ArrayList<String> list;
        switch (type) {
            // Types 2 and 4 are multiple choice. Options a to d become the adapter's rows in that
            // order, so row 0 is option a, and the answer button is hidden.
            case 2:
            case 4:
                list = new ArrayList<>();
                list.add(getModels().get(currentIndex).optiona);
                list.add(getModels().get(currentIndex).optionb);
                list.add(getModels().get(currentIndex).optionc);
                list.add(getModels().get(currentIndex).optiond);
                adapter.setList(list);
                findViewCached(R.id.btnAnswer).setVisibility(View.GONE);
                break;
            // Type 3 shows optiona joined directly in front of the title and makes the answer
            // button visible. Any other type changes neither of these and only plays the audio.
            case 3:
                ((TextView) findViewCached(R.id.tvTitle)).setText(getModels().get(currentIndex).optiona + getModels().get(currentIndex).title);
                findViewCached(R.id.btnAnswer).setVisibility(View.VISIBLE);
                break;
        }
        playCurrent();

    }

    private final void playCurrent() {
        showLoading("");
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        }

        // The player is stopped first and then reset, which returns it to its idle state so a new
        // data source can be set.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        try {
            mediaPlayer.reset();

            mediaPlayer.setDataSource(getModels().get(currentIndex).path);

            mediaPlayer.prepareAsync();

            mediaPlayer.setOnPreparedListener((mp) -> {
                if (autoPlay) {
                    mp.start();
                }
                hideLoading();
                ((QMUIAlphaImageButton) findViewCached(R.id.btnPlay)).setImageResource(R.mipmap.stop_icon);
            });

            mediaPlayer.setOnCompletionListener((mp) -> {
                ((QMUIAlphaImageButton) findViewCached(R.id.btnPlay)).setImageResource(R.mipmap.start_icon);
            });

            mediaPlayer.setScreenOnWhilePlaying(true);

            mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
            });
        } catch (IOException e) {
            // If setting the source fails, the loading indicator is removed and nothing plays.
            e.printStackTrace();
            hideLoading();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_audio;
    }

    /**
     * Types 4 and 6 to 10 query rows of that type; any other TYPE closes the screen.
     */
    @Override
    protected void initView() {

        List<zwmodel> found;
        // Rows come from LitePal, matched on the type column as a string. An empty result fails as
        // soon as loadCurrentItem reads the item at currentIndex.
        int type = getIntent().getIntExtra("TYPE", 1);
        switch (type) {
            case 4:
                found = LitePal.where("type = ?", "4").find(zwmodel.class);
                setModels(found);
                loadCurrentItem();
                break;

            case 6:

            case 7:

            case 8:

            case 9:
            case 10:
                found = LitePal.where("type = ?", String.valueOf(type)).find(zwmodel.class);
                setModels(found);
                loadCurrentItem();
                break;
            default:
                finish();
                return;
        }
        ((TextView) findViewCached(R.id.tvTitle)).setText(getModels().get(currentIndex).title);
        initListeners();

        // Loads a fixed remote cover image into ivCover, the same one for every item.
        Glide.with(mContext)
                .load("https://img1.baidu.com/it/u=836721350,3216139843&fm=253&fmt=auto&app=120&f=JPEG?w=750&h=375")
                .into((ImageView) findViewCached(R.id.ivCover));

    }

    /**
     * Looks a view up once and caches it. A missing id returns null and is not cached, so it is
     * looked up again on the next call.
     */
    public View findViewCached(int id) {
        Map<Integer, View> cache = viewCache;
        View found = viewCache.get(id);
        if (found == null) {
            View view = findViewById(id);
            if (view == null) {
                found = null;
            } else {
                cache.put(id, view);
                found = view;
            }
        }

        return found;
    }

    /**
     * Throws UninitializedPropertyAccessException if setModels was never called; otherwise returns
     * the stored list cast to a list of zwmodel.
     */
    public final List<zwmodel> getModels() {
        List<? extends zwmodel> values = models;
        if (values == null) {
            throw new UninitializedPropertyAccessException("lateinit property models has not been initialized");
        }
        return (List<zwmodel>) values;
    }

    public final void setModels(List<? extends zwmodel> values) {
        models = values;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // Released, and the static reference dropped, so a later screen creates a fresh
            // player.
            mediaPlayer.release();
            mediaPlayer = null;
        }
        autoPlay = false;
    }

    public static final class Companion {

        private Companion() {
        }

        /**
         * Only the TYPE extra is passed, so POS defaults to 0 and the screen opens on the first
         * item. A null context starts nothing.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, AudioActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
            }

        }
    }
}
