/*
 * Shows a home screen whose horizontal tab row lists up to five zwmodel rows of type 3 read from
 * LitePal, and turns taps into a choice of which picActivity screen to open. Each tap handler
 * stores its choice in picType, and in tabIndex for tab taps, and then calls the inherited
 * triggerAction. afterLayout posts a runnable that reads those fields when it runs and starts
 * picActivity with the matching number. The ad container is bound to fl before the list is set up.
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
import tai.korean.dramas.activty.picActivity;
import tai.korean.dramas.ad.AdFragment;
import tai.korean.dramas.adapter.HomeTabAdapter;
import tai.korean.dramas.entity.zwmodel;

public class HomeFrament extends AdFragment {
    @BindView(R.id.bgv)
    QMUIAlphaImageButton bgv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_npc)
    ImageView ivNpc;
    @BindView(R.id.iv_npc2)
    ImageView ivNpc2;
    @BindView(R.id.iv_npc3)
    ImageView ivNpc3;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.iv_npc4)
    ImageView ivNpc4;
    @BindView(R.id.iv_npc5)
    ImageView ivNpc5;
    @BindView(R.id.iv_npc6)
    ImageView ivNpc6;
    @BindView(R.id.heart)
    QMUIAlphaImageButton heart;
    @BindView(R.id.tv_npc2)
    TextView tvNpc2;
    @BindView(R.id.tabList)
    RecyclerView tabList;
    @BindView(R.id.tv_npc3)
    TextView tvNpc3;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.test)
    QMUIAlphaImageButton test;
    /**
     * Position of the last tapped tab; it stays -1 until a tab is tapped and is read only when
     * picType is 3.
     */
    int tabIndex = -1;
    /**
     * Pending choice for afterLayout: 0, 1 and 2 come from the bgv, heart and test buttons, and 3
     * comes from a tab. -1 matches no case, so nothing is started.
     */
    int picType = -1;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * Created with the fragment, so it already exists when initView attaches it and fills it.
     */
    HomeTabAdapter adapter = new HomeTabAdapter();
    @Override
    protected void initView() {
        bindAdContainer(fl);
        tabList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        tabList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseAdapter, View view, int i) {
                // Both fields are set before triggerAction, so the later read in afterLayout sees
                // this tab.
                tabIndex = i;
                picType = 3;
                triggerAction();
            }
        });

        // Matches the type column against the string "3" and keeps at most the first five rows. An
        // empty result leaves the tab row empty.
        List<zwmodel> find = LitePal.where("type = ?", "3").limit(5).find(zwmodel.class);
        adapter.setList(find);
    }

    @Override
    protected void afterLayout() {
        // Posting defers the read of picType until the message queue runs the runnable, so it sees
        // the latest click. Example: tapping heart sets picType 1, which starts picActivity with
        // 2.
        bgv.post(new Runnable() {
            @Override
            public void run() {
                switch (picType){
                    case 0:
                        picActivity.companion.start(activity,1);
                        break;
                    case 1:
                        picActivity.companion.start(activity,2);
                        break;
                    case 2:
                        picActivity.companion.start(activity,3);
                        break;
                    case 3:
                        // Passes the tapped position so the opened screen can start at that item;
                        // for example, the third tab gives tabIndex 2.
                        picActivity.companion.startWithPos(activity,3,tabIndex);
                        break;
                }
            }
        });
    }

    /**
     * Maps each button to a picType code and then calls triggerAction. The codes do not follow
     * view order: heart gives 1 and test gives 2.
     */
    @OnClick({R.id.bgv,R.id.test, R.id.heart})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bgv:
                picType = 0;
                triggerAction();
                break;
            case R.id.test:
                picType = 2;
                triggerAction();
                break;
            case R.id.heart:
                picType = 1;
                triggerAction();
                break;
        }
    }
}
