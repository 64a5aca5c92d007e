/*
 * Plays a clip for each quiz record of one type and lets the user pick one of four answer options.
 * loadData reads TYPE from the launching intent, loads the matching zwmodel rows from LitePal into
 * models, and then bindViews wires the buttons and the option list. showCurrentModel redraws the
 * title, the options and the video for the record at currentPosition, and the previous and next
 * buttons move that index within the list. The player's prepared and completion callbacks keep the
 * play button icon in step with playback.
 */
package tai.korean.dramas.activty;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.anko.internals.AnkoInternals;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.litepal.LitePal;

import tai.korean.dramas.R;
import tai.korean.dramas.adapter.AudioAdapter;
import tai.korean.dramas.ad.AdActivity;
import tai.korean.dramas.entity.zwmodel;

public final class VedioMainActivity extends AdActivity {
    /**
     * Shared launcher whose start puts only TYPE in the intent, so POS falls back to 0 when
     * bindViews reads it.
     */
    public static final VedioMainLauncher companion = new VedioMainLauncher(null);
    /**
     * Views found by getView, keyed by resource id.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Index into models of the record on screen; the previous and next handlers keep it between 0
     * and size - 1.
     */
    private int currentPosition;
    private AudioAdapter optionAdapter = new AudioAdapter();
    /**
     * Stays null until loadData calls setModels; getModels throws while it is null.
     */
    public List<? extends zwmodel> models;

    /**
     * When playback ends, the icon goes back to the start image so the next click on the button
     * starts playback again.
     */
    private static void onVideoCompleted(VedioMainActivity vedioMainActivity, MediaPlayer mediaPlayer) {
        ((QMUIAlphaImageButton) vedioMainActivity.getView(R.id.playButton)).setImageResource(R.mipmap.start_icon);
    }

    /**
     * Toggles playback and keeps the icon opposite to the state: the stop icon while playing, the
     * start icon while paused.
     */
    private static void onPlayPauseClick(VedioMainActivity vedioMainActivity, View view) {
        if (((VideoView) vedioMainActivity.getView(R.id.videoView)).isPlaying()) {
            ((VideoView) vedioMainActivity.getView(R.id.videoView)).pause();
            ((QMUIAlphaImageButton) vedioMainActivity.getView(R.id.playButton)).setImageResource(R.mipmap.start_icon);
            return;
        }
        ((VideoView) vedioMainActivity.getView(R.id.videoView)).start();
        ((QMUIAlphaImageButton) vedioMainActivity.getView(R.id.playButton)).setImageResource(R.mipmap.stop_icon);
    }

    private static void onBackClick(VedioMainActivity vedioMainActivity, View view) {
        vedioMainActivity.finish();
    }

    private static void onPrevClick(VedioMainActivity vedioMainActivity, View view) {
        // At index 0 it only shows a tip saying this is already the first item; otherwise it steps
        // back one and redraws.
        if (vedioMainActivity.currentPosition == 0) {
            vedioMainActivity.showFailTip(vedioMainActivity.getView(R.id.optionList), "已经是第一个了");
        } else {
            vedioMainActivity.currentPosition = vedioMainActivity.currentPosition - 1;
            vedioMainActivity.showCurrentModel();
        }
    }

    private static void onNextClick(VedioMainActivity vedioMainActivity, View view) {
        // With a single record, size - 1 is 0, so both the previous and the next check stop
        // navigation.
        if (vedioMainActivity.currentPosition == vedioMainActivity.getModels().size() - 1) {
            vedioMainActivity.showFailTip(vedioMainActivity.getView(R.id.optionList), "已经是最后一个了");
        } else {
            vedioMainActivity.currentPosition = vedioMainActivity.currentPosition + 1;
            vedioMainActivity.showCurrentModel();
        }
    }

    private static void onHintClick(VedioMainActivity vedioMainActivity, View view) {
        // The hint text is the record's optionb, shown through the fail tip.
        vedioMainActivity.showFailTip(vedioMainActivity.getView(R.id.optionList), vedioMainActivity.getModels().get(vedioMainActivity.currentPosition).optionb);
    }

    private static void onOptionSelected(VedioMainActivity vedioMainActivity, BaseQuickAdapter adapter, View view, int position) {
        // content holds the right answer counted from 1, while position is the row counted from 0;
        // for example, content 3 matches the third row, position 2.
        if (vedioMainActivity.getModels().get(vedioMainActivity.currentPosition).content == position + 1) {
            // A right or wrong answer only shows a tip; the screen stays on the same record.
            vedioMainActivity.showSuccessTip(vedioMainActivity.getView(R.id.optionList), "恭喜您答对了");
            return;
        }
        vedioMainActivity.showFailTip(vedioMainActivity.getView(R.id.optionList), "您答错了");
    }

    /**
     * Wires the listeners, attaches the adapter and then redraws, so the screen matches the
     * position restored from the intent.
     */
    private void bindViews() {
        ((VideoView) getView(R.id.videoView)).setOnCompletionListener(player -> onVideoCompleted(this, player));
        getView(R.id.playButton).setOnClickListener(view -> onPlayPauseClick(this, view));
        getView(R.id.backButton).setOnClickListener(view -> onBackClick(this, view));
        // POS defaults to 0 when the intent lacks it.
        this.currentPosition = getIntent().getIntExtra("POS", 0);
        ((RecyclerView) getView(R.id.optionList)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) getView(R.id.optionList)).setAdapter(this.optionAdapter);
        getView(R.id.prevButton).setOnClickListener(view -> onPrevClick(this, view));
        getView(R.id.nextButton).setOnClickListener(view -> onNextClick(this, view));
        getView(R.id.hintButton).setOnClickListener(view -> onHintClick(this, view));
        // The adapter reports the clicked row counted from 0, which onOptionSelected compares
        // against content.
        this.optionAdapter.setOnItemClickListener((adapter, view, position) -> onOptionSelected(this, adapter, view, position));
        showCurrentModel();
    }

    /**
     * Rebuilds the screen for the record at currentPosition: the title, the four options, the
     * hidden hint button, and then a new video source.
     */
    private void showCurrentModel() {
        ((TextView) getView(R.id.titleText)).setText(getModels().get(this.currentPosition).title);
        this.getIntent().getIntExtra("TYPE", 1);
        // Options go in the order a, b, c, d, so row n matches content n + 1 in onOptionSelected.
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(getModels().get(this.currentPosition).optiona);
        arrayList.add(getModels().get(this.currentPosition).optionb);
        arrayList.add(getModels().get(this.currentPosition).optionc);
        arrayList.add(getModels().get(this.currentPosition).optiond);
        this.optionAdapter.setList(arrayList);
        getView(R.id.hintButton).setVisibility(View.GONE);
        prepareVideo();
    }

    /**
     * Once the source is ready, playback jumps 100 ms in, starts, and the button shows the stop
     * icon.
     */
    private static void onVideoPrepared(VedioMainActivity vedioMainActivity, MediaPlayer mediaPlayer) {
        ((VideoView) vedioMainActivity.getView(R.id.videoView)).seekTo(100);
        ((VideoView) vedioMainActivity.getView(R.id.videoView)).start();
        ((QMUIAlphaImageButton) vedioMainActivity.getView(R.id.playButton)).setImageResource(R.mipmap.stop_icon);
    }

    /**
     * Only sets the source and the prepared listener; playback begins in onVideoPrepared after the
     * player reports it is ready.
     */
    private void prepareVideo() {
        ((VideoView) getView(R.id.videoView)).setVideoURI(Uri.parse(getModels().get(currentPosition).path));
        ((VideoView) getView(R.id.videoView)).setOnPreparedListener(player -> onVideoPrepared(this, player));
    }

    public final static class VedioMainLauncher {
        private VedioMainLauncher() {
        }

        public VedioMainLauncher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * A null context starts nothing.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, VedioMainActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vedio_main;
    }

    @Override
    protected void loadData() {
        // Only types 5 to 10 load data; any other value has nothing to show and closes the screen.
        int intExtra = this.getIntent().getIntExtra("TYPE", 1);
        // Each of the types 5 to 10 queries the rows whose type column equals the number as text;
        // for example, TYPE 7 runs "type = ?" with "7".
        switch (intExtra) {
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                List<zwmodel> find = LitePal.where("type = ?", String.valueOf(intExtra)).find(zwmodel.class);
                setModels(find);
                showCurrentModel();
                break;
            default:
                // Returning here skips bindViews, so no listeners are attached for other types.
                finish();
                return;
        }
        // bindViews runs only after models is set, because its own call to showCurrentModel reads
        // the list.
        bindViews();
    }

    // Looks up a view by id and caches the result.
    public View getView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        // A missing id gives null, which is not cached, so it is looked up again on the next call.
        if (view == null) {
            view = this.findViewById(i);
            if (view != null) {
                map.put(i, view);
            }
        }
        return view;
    }

    /**
     * Returns models, or throws an UninitializedPropertyAccessException naming models through
     * Intrinsics when setModels has not run.
     */
    public final List<zwmodel> getModels() {
        List<? extends zwmodel> list = this.models;
        if (list != null) {
            return (List<zwmodel>) list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("models");
        throw null;
    }

    public final void setModels(List<? extends zwmodel> list) {
        this.models = list;
    }
}
