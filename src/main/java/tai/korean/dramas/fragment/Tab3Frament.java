/*
 * Shows a page of six category buttons and a vertical list of up to fifteen jiedu rows from
 * LitePal. Each tap records what to open in category, and for list rows also in itemIndex, then
 * calls the inherited triggerAction. afterLayout posts a runnable that reads category when it
 * runs. Codes 0 to 5 start VedioMainActivity with 5 to 10, and code 6 opens ArticleDetailActivity
 * with the tapped row's title and content from the adapter.
 */
package tai.korean.dramas.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import org.litepal.LitePal;

import tai.korean.dramas.R;
import tai.korean.dramas.activty.ArticleDetailActivity;
import tai.korean.dramas.activty.VedioMainActivity;
import tai.korean.dramas.ad.AdFragment;
import tai.korean.dramas.adapter.JieduAdapter;
import tai.korean.dramas.entity.jiedu;

public class Tab3Frament extends AdFragment {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;
    @BindView(R.id.img1)
    QMUIAlphaImageButton img1;
    @BindView(R.id.img2)
    QMUIAlphaImageButton img2;
    @BindView(R.id.img3)
    QMUIAlphaImageButton img3;
    @BindView(R.id.img4)
    QMUIAlphaImageButton img4;
    @BindView(R.id.img5)
    QMUIAlphaImageButton img5;
    @BindView(R.id.img6)
    QMUIAlphaImageButton img6;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * Stays -1 until a tap; no case matches it, so afterLayout starts nothing.
     */
    int category = -1;
    /**
     * Adapter position of the last tapped row, read only when category is 6.
     */
    int itemIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    /**
     * Created in initView, so case 6 in afterLayout relies on initView having run.
     */
    JieduAdapter adapter;
    @Override
    protected void initView() {
        bindAdContainer(fl);
        list1.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new JieduAdapter();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int i) {
                // Both fields are set before triggerAction, so the deferred read sees this row.
                category = 6;
                itemIndex = i;
                triggerAction();
            }
        });

        // Takes the first fifteen rows with no filter or ordering clause.
        List<jiedu> find = LitePal.limit(15).find(jiedu.class);
        adapter.setList(find);
    }

    @Override
    protected void afterLayout() {
        img1.post(new Runnable() {
            @Override
            public void run() {
                // Button codes are offset by five: category 2 from img3 starts VedioMainActivity
                // with 7.
                switch (category){
                    case 0:
                        VedioMainActivity.companion.start(activity,5);
                        break;
                    case 1:
                        VedioMainActivity.companion.start(activity,6);
                        break;
                    case 2:
                        VedioMainActivity.companion.start(activity,7);
                        break;
                    case 3:
                        VedioMainActivity.companion.start(activity,8);
                        break;
                    case 4:
                        VedioMainActivity.companion.start(activity,9);
                        break;
                    case 5:
                        VedioMainActivity.companion.start(activity,10);
                        break;
                    case 6:
                        // Reads the row from the adapter when the runnable runs, so itemIndex must
                        // still be a valid position in the adapter's list.
                        ArticleDetailActivity.start(activity,adapter.getItem(itemIndex).title,adapter.getItem(itemIndex).content );
                        break;
                }
            }
        });
    }

    @OnClick({R.id.img1, R.id.img2, R.id.img3,
            R.id.img4, R.id.img5,
            R.id.img6})
    public void onClick(View view) {
        // Each img button maps to its number minus one: img1 gives 0, up to img6, which gives 5.
        switch (view.getId()) {
            case R.id.img1:
                category = 0;
                triggerAction();
                break;
            case R.id.img2:
                category = 1;
                triggerAction();
                break;
            case R.id.img3:
                category = 2;
                triggerAction();
                break;
            case R.id.img4:
                category = 3;
                triggerAction();
                break;
            case R.id.img5:
                category = 4;
                triggerAction();
                break;
            case R.id.img6:
                category = 5;
                triggerAction();
                break;
        }
    }

}
