/*
 * Quiz screen that plays one video per question and offers four answer options. loadData picks
 * zwmodel rows whose type column matches the TYPE extra, stores them in models, shows a question
 * and then calls setupViews, which wires the buttons, reads POS into currentIndex and shows that
 * question again. showQuestion fills the title and option list and hands off to prepareVideo,
 * which starts playback once the video is prepared. Prev and next move currentIndex within the
 * list, and a tapped option is checked against the row's content field.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.anko.internals.AnkoInternals;
import org.litepal.FluentQuery;
import org.litepal.LitePal;

import tai.korean.dramas.R;
import tai.mengzhu.circle.ViewIds;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.OptionAdapter;
import tai.mengzhu.circle.entity.zwmodel;

public final class VedioMainActivity extends AdActivity {
    public static final Companion companion = new Companion(null);
    /**
     * Keyed by view id and filled lazily by getView; ids that findViewById cannot resolve are not
     * stored.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    /**
     * Index into models; it is 0 until setupViews reads the POS extra.
     */
    private int currentIndex;
    /**
     * Stays null until setModels runs; getModels throws while it is unset.
     */
    public List<? extends zwmodel> models;
    private OptionAdapter adapter = new OptionAdapter();

    private final void setupViews() {
        ((VideoView) getView(ViewIds.video_view)).setOnCompletionListener(player -> onVideoCompletion(this, player));
        ((QMUIAlphaImageButton) getView(ViewIds.play_pause)).setOnClickListener(view -> onPlayPauseClick(this, view));
        ((QMUIAlphaImageButton) getView(ViewIds.left_button)).setOnClickListener(view -> onBackClick(this, view));
        // POS defaults to 0, and Companion.start never supplies it, so screens opened through
        // start begin at the first row.
        this.currentIndex = getIntent().getIntExtra("POS", 0);
        ((RecyclerView) getView(ViewIds.options)).setLayoutManager(new LinearLayoutManager(this.activity));
        ((RecyclerView) getView(ViewIds.options)).setAdapter(this.adapter);
        ((QMUIAlphaImageButton) getView(ViewIds.prev)).setOnClickListener(view -> onPrevClick(this, view));
        ((QMUIAlphaImageButton) getView(ViewIds.next)).setOnClickListener(view -> onNextClick(this, view));
        ((QMUIAlphaImageButton) getView(ViewIds.report)).setOnClickListener(view -> onReportClick(this, view));
        this.adapter.N((baseAdapter, view, position) -> onOptionClick(this, baseAdapter, view, position));
        // Shown again because currentIndex may have changed from 0 to the POS value after
        // loadData's first call.
        showQuestion();
    }

    /**
     * When playback ends the button goes back to the start icon, so the next tap in
     * onPlayPauseClick starts playing again.
     */
    private static final void onVideoCompletion(VedioMainActivity vedioMainActivity, MediaPlayer mediaPlayer) {
        ((QMUIAlphaImageButton) vedioMainActivity.getView(ViewIds.play_pause)).setImageResource(R.mipmap.start_icon);
    }

    /**
     * Toggles playback: a playing video is paused and shows the start icon; otherwise it starts
     * and shows the stop icon.
     */
    private static final void onPlayPauseClick(VedioMainActivity vedioMainActivity, View view) {
        if (((VideoView) vedioMainActivity.getView(ViewIds.video_view)).isPlaying()) {
            ((VideoView) vedioMainActivity.getView(ViewIds.video_view)).pause();
            ((QMUIAlphaImageButton) vedioMainActivity.getView(ViewIds.play_pause)).setImageResource(R.mipmap.start_icon);
            return;
        }
        ((VideoView) vedioMainActivity.getView(ViewIds.video_view)).start();
        ((QMUIAlphaImageButton) vedioMainActivity.getView(ViewIds.play_pause)).setImageResource(R.mipmap.stop_icon);
    }

    private static final void onBackClick(VedioMainActivity vedioMainActivity, View view) {
        vedioMainActivity.finish();
    }

    private static final void onPrevClick(VedioMainActivity vedioMainActivity, View view) {
        int index = vedioMainActivity.currentIndex;
        // At index 0 a tip is shown instead of stepping below the list.
        if (index == 0) {
            vedioMainActivity.showTip((RecyclerView) vedioMainActivity.getView(ViewIds.options), "已经是第一个了");
            return;
        }
        vedioMainActivity.currentIndex = index - 1;
        vedioMainActivity.showQuestion();
    }

    private static final void onNextClick(VedioMainActivity vedioMainActivity, View view) {
        // With five rows the last index is 4; at that point a tip is shown instead of moving past
        // the end.
        if (vedioMainActivity.currentIndex == vedioMainActivity.getModels().size() - 1) {
            vedioMainActivity.showTip((RecyclerView) vedioMainActivity.getView(ViewIds.options), "已经是最后一个了");
            return;
        }
        vedioMainActivity.currentIndex++;
        vedioMainActivity.showQuestion();
    }

    // content holds the 1-based number of the correct option
    private static final void onOptionClick(VedioMainActivity vedioMainActivity, g.a.a.a.a.a baseAdapter, View view, int position) {
        // position is 0-based, so tapping the third option (position 2) is right when content is
        // 3.
        if (vedioMainActivity.getModels().get(vedioMainActivity.currentIndex).content == position + 1) {
            vedioMainActivity.showSuccessTip((RecyclerView) vedioMainActivity.getView(ViewIds.options), "恭喜您答对了");
        } else {
            vedioMainActivity.showTip((RecyclerView) vedioMainActivity.getView(ViewIds.options), "您答错了");
        }
    }

    private static final void onReportClick(VedioMainActivity vedioMainActivity, View view) {
        vedioMainActivity.showTip((RecyclerView) vedioMainActivity.getView(ViewIds.options), vedioMainActivity.getModels().get(vedioMainActivity.currentIndex).optionb);
    }

    /**
     * Reads every field from getModels at currentIndex, so models must be set and the list must
     * have a row at that index.
     */
    private final void showQuestion() {
        ((TextView) getView(ViewIds.zhuwenview)).setText(getModels().get(this.currentIndex).title);
        getIntent().getIntExtra("TYPE", 1);
        ArrayList<String> arrayList = new ArrayList<>();
        // Options are added in a, b, c, d order, so adapter position 0 corresponds to optiona and
        // to content value 1.
        arrayList.add(getModels().get(this.currentIndex).optiona);
        arrayList.add(getModels().get(this.currentIndex).optionb);
        arrayList.add(getModels().get(this.currentIndex).optionc);
        arrayList.add(getModels().get(this.currentIndex).optiond);
        // After the options reach the adapter, the report button is hidden (8 is View.GONE) on
        // every question.
        this.adapter.J(arrayList);
        ((QMUIAlphaImageButton) getView(ViewIds.report)).setVisibility(8);
        prepareVideo();
    }

    /**
     * The row's path is parsed as a URI; playback does not begin here but in onVideoPrepared.
     */
    private final void prepareVideo() {
        ((VideoView) getView(ViewIds.video_view)).setVideoURI(Uri.parse(getModels().get(this.currentIndex).path));
        ((VideoView) getView(ViewIds.video_view)).setOnPreparedListener(player -> onVideoPrepared(this, player));
    }

    /**
     * Seeks to 100 ms, starts playing and sets the stop icon so the play/pause button matches the
     * playing state.
     */
    private static final void onVideoPrepared(VedioMainActivity vedioMainActivity, MediaPlayer mediaPlayer) {
        ((VideoView) vedioMainActivity.getView(ViewIds.video_view)).seekTo(100);
        ((VideoView) vedioMainActivity.getView(ViewIds.video_view)).start();
        ((QMUIAlphaImageButton) vedioMainActivity.getView(ViewIds.play_pause)).setImageResource(R.mipmap.stop_icon);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vedio_main;
    }

    @Override
    protected void loadData() {
        List<zwmodel> list;
        // Types 5 to 10 load rows whose type column equals the extra; any other type closes the
        // screen.
        int intExtra = getIntent().getIntExtra("TYPE", 1);
        // For example, TYPE 7 runs the query type = ? with the argument "7"; a missing TYPE
        // defaults to 1 and falls to the default branch.
        switch (intExtra) {
            case 5:
                FluentQuery where = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where.find(zwmodel.class);
                break;
            case 6:
                FluentQuery where2 = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where2.find(zwmodel.class);
                break;
            case 7:
                FluentQuery where3 = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where3.find(zwmodel.class);
                break;
            case 8:
                FluentQuery where4 = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where4.find(zwmodel.class);
                break;
            case 9:
                FluentQuery where5 = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where5.find(zwmodel.class);
                break;
            case 10:
                FluentQuery where6 = LitePal.where("type = ?", String.valueOf(intExtra));
                list = where6.find(zwmodel.class);
                break;
            default:
                // Unknown types have no rows to show, so the screen closes.
                finish();
                return;
        }
        // models is set before showQuestion because getModels throws while it is unset.
        setModels(list);
        showQuestion();
        setupViews();
    }

    // Looks up a view by id, caching found views
    public View getView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(id));
        if (view == null) {
            View findViewById = findViewById(id);
            // A miss returns null and is not cached, so a later call retries findViewById.
            if (findViewById == null) {
                view = null;
            } else {
                map.put(Integer.valueOf(id), findViewById);
                view = findViewById;
            }
        }
        return view;
    }

    public final void setModels(List<? extends zwmodel> list) {
        this.models = list;
    }

    /**
     * Returns models cast to List<zwmodel>; when it is unset, Intrinsics throws an
     * UninitializedPropertyAccessException, so the throw null after it is never reached.
     */
    public final List<zwmodel> getModels() {
        List<? extends zwmodel> list = this.models;
        if (list != null) {
            return (List<zwmodel>) list;
        }
        Intrinsics.throwUninitializedPropertyAccessException("models");
        throw null;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Takes a DefaultConstructorMarker and delegates to the private constructor; the companion
         * field is built through it with null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Does nothing when context is null; otherwise starts this activity with only the TYPE
         * extra set.
         */
        public final void start(Context context, int type) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, VedioMainActivity.class, new Pair[]{TuplesKt.to("TYPE", Integer.valueOf(type))});
            }
        }
    }
}
