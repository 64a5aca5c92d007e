/*
 * Shows one picture quiz record at a time from the zwmodel rows of a given TYPE. loadData wires
 * the back, previous, next and hint buttons, attaches the option list and takes the starting index
 * from POS. Each time the screen resumes, onResume queries LitePal for that TYPE, stores the rows
 * in models and calls showCurrentModel. showCurrentModel loads the picture with Glide and fills in
 * the title, the options or the hint depending on TYPE. The navigation handlers move
 * currentPosition within the list and redraw.
 */
package tai.korean.dramas.activty;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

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

public final class picActivity extends AdActivity {
    /**
     * Shared launcher: start passes only TYPE, while startWithPos also passes POS to open at a
     * given record.
     */
    public static final PicLauncher companion = new PicLauncher(null);
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Index into models of the record on screen, read from POS in loadData and kept between 0 and
     * size - 1 by the navigation handlers.
     */
    private int currentPosition;

    private AudioAdapter optionAdapter = new AudioAdapter();

    /**
     * Filled by onResume for types 1 to 3; getModels throws while it is null.
     */
    public List<? extends zwmodel> models;

    private static void onBackClick(picActivity picActivity, View view) {
        picActivity.finish();
    }

    private static void onPrevClick(picActivity picActivity, View view) {
        // At index 0 it only shows a tip saying this is already the first item; otherwise it steps
        // back one and redraws.
        if (picActivity.currentPosition == 0) {
            picActivity.showFailTip(picActivity.getView(R.id.optionList), "已经是第一个了");
        } else {
            picActivity.currentPosition = picActivity.currentPosition - 1;
            picActivity.showCurrentModel();
        }
    }

    private static void onNextClick(picActivity picActivity, View view) {
        // With a single record, size - 1 is 0, so both directions only show a tip.
        if (picActivity.currentPosition == picActivity.getModels().size() - 1) {
            picActivity.showFailTip(picActivity.getView(R.id.optionList), "已经是最后一个了");
        } else {
            picActivity.currentPosition = picActivity.currentPosition + 1;
            picActivity.showCurrentModel();
        }
    }

    private static void onHintClick(picActivity picActivity, View view) {
        // Shows the record's optionb as the hint; showCurrentModel makes the hint button visible
        // only for type 3.
        picActivity.showFailTip(picActivity.getView(R.id.optionList), picActivity.getModels().get(picActivity.currentPosition).optionb);
    }

    private static void onOptionSelected(picActivity picActivity, BaseQuickAdapter adapter, View view, int position) {
        // position is counted from 0 and content from 1; for example, content 2 matches the second
        // row, position 1.
        if (picActivity.getModels().get(picActivity.currentPosition).content == position + 1) {
            picActivity.showSuccessTip(picActivity.getView(R.id.optionList), "恭喜您答对了");
        } else {
            picActivity.showFailTip(picActivity.getView(R.id.optionList), "您答错了");
        }
    }

    private void showCurrentModel() {
        // The picture at the record's path is loaded for every type, before the type-specific part
        // below.
        Glide.with(activity).load(getModels().get(currentPosition).path).into((ImageView) getView(R.id.picture));
        ((TextView) getView(R.id.titleText)).setText(getModels().get(currentPosition).title);
        // Types 1 and 2 fill the four options and hide the hint. Type 3 puts optiona in front of
        // the title and shows the hint, leaving the option list as it was. Any other type stops
        // after the picture and the title.
        int intExtra = getIntent().getIntExtra("TYPE", 1);
        if (intExtra == 1) {
            // Options go in the order a, b, c, d, so row n matches content n + 1 in
            // onOptionSelected.
            ArrayList<String> arrayList = new ArrayList<>();
            arrayList.add(getModels().get(currentPosition).optiona);
            arrayList.add(getModels().get(currentPosition).optionb);
            arrayList.add(getModels().get(currentPosition).optionc);
            arrayList.add(getModels().get(currentPosition).optiond);
            optionAdapter.setList(arrayList);
            getView(R.id.hintButton).setVisibility(View.GONE);
        } else if (intExtra != 2) {
            if (intExtra != 3) {
                return;
            }
            ((TextView) getView(R.id.titleText)).setText(getModels().get(currentPosition).optiona + getModels().get(currentPosition).title);
            getView(R.id.hintButton).setVisibility(View.VISIBLE);
        } else {
            ArrayList<String> arrayList2 = new ArrayList<>();
            arrayList2.add(getModels().get(currentPosition).optiona);
            arrayList2.add(getModels().get(currentPosition).optionb);
            arrayList2.add(getModels().get(currentPosition).optionc);
            arrayList2.add(getModels().get(currentPosition).optiond);
            optionAdapter.setList(arrayList2);
            getView(R.id.hintButton).setVisibility(View.GONE);
        }
    }

    public final static class PicLauncher {
        private PicLauncher() {
        }

        public PicLauncher(DefaultConstructorMarker marker) {
            this();
        }

        public final void start(Context context, int type) {
            if (context != null) {
                // A null context starts nothing.
                AnkoInternals.internalStartActivity(context, picActivity.class, new Pair[]{TuplesKt.to("TYPE", type)});
            }

        }

        public final void startWithPos(Context context, int type, int pos) {
            if (context != null) {
                AnkoInternals.internalStartActivity(context, picActivity.class, new Pair[]{TuplesKt.to("POS", pos), TuplesKt.to("TYPE", type)});
            }

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pic;
    }

    @Override
    protected void loadData() {
        getView(R.id.backButton).setOnClickListener(view -> onBackClick(this, view));
        // POS defaults to 0; loadData sets only the index, and the records arrive later in
        // onResume.
        this.currentPosition = getIntent().getIntExtra("POS", 0);
        ((RecyclerView) getView(R.id.optionList)).setLayoutManager(new LinearLayoutManager(activity));
        ((RecyclerView) getView(R.id.optionList)).setAdapter(this.optionAdapter);
        getView(R.id.prevButton).setOnClickListener(view -> onPrevClick(this, view));
        getView(R.id.nextButton).setOnClickListener(view -> onNextClick(this, view));
        getView(R.id.hintButton).setOnClickListener(view -> onHintClick(this, view));
        // The adapter reports the clicked row counted from 0, which onOptionSelected compares
        // against content.
        this.optionAdapter.setOnItemClickListener((adapter, view, position) -> onOptionSelected(this, adapter, view, position));
    }

    // Looks up a view by id and caches the result.
    public View getView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(i);
        if (view == null) {
            // A missing id gives null, which is not cached, so it is looked up again on the next
            // call.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Types 1, 2 and 3 each run the same "type = ?" query with their own number and redraw.
        // Any other type leaves models unset and draws nothing.
        int intExtra = getIntent().getIntExtra("TYPE", 1);
        if (intExtra != 1) {
            if (intExtra != 2) {
                if (intExtra != 3) {
                    return;
                }
                List find = LitePal.where("type = ?", String.valueOf(intExtra)).find(zwmodel.class);
                setModels(find);
                showCurrentModel();
                return;
            }
            List find2 = LitePal.where("type = ?", String.valueOf(intExtra)).find(zwmodel.class);
            setModels(find2);
            showCurrentModel();
            return;
        }
        List find3 = LitePal.where("type = ?", String.valueOf(intExtra)).find(zwmodel.class);
        setModels(find3);
        showCurrentModel();
    }
}
