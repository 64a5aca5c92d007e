/*
 * Shows a static page with an ad container and three buttons that all do the same thing: call the
 * inherited triggerAction. afterLayout posts a runnable that starts AudioActivity with 4. Unlike
 * the other tabs, this page keeps no stored choice to branch on.
 */
package tai.korean.dramas.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.korean.dramas.R;
import tai.korean.dramas.activty.AudioActivity;
import tai.korean.dramas.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.tv_top)
    TextView tvTop;
    @BindView(R.id.bgv)
    View bgv;
    @BindView(R.id.qib1)
    QMUIAlphaImageButton qib1;
    @BindView(R.id.tv_npc)
    TextView tvNpc;
    @BindView(R.id.iv_npc2)
    ImageView ivNpc2;
    @BindView(R.id.iv_npc3)
    ImageView ivNpc3;
    @BindView(R.id.iv_npc4)
    ImageView ivNpc4;
    @BindView(R.id.accounts)
    QMUIAlphaImageButton accounts;
    @BindView(R.id.tv_npc2)
    TextView tvNpc2;
    @BindView(R.id.iv_npc5)
    ImageView ivNpc5;
    @BindView(R.id.iv_npc6)
    ImageView ivNpc6;
    @BindView(R.id.iv_npc7)
    ImageView ivNpc7;
    @BindView(R.id.iv_npc8)
    ImageView ivNpc8;
    @BindView(R.id.add)
    QMUIAlphaImageButton add;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initView() {
        bindAdContainer(fl);
    }

    @Override
    protected void afterLayout() {
        // Posting onto the add button's queue runs the start on the main thread after pending view
        // work.
        add.post(new Runnable() {
            @Override
            public void run() {
                AudioActivity.companion.start(activity, 4);
            }
        });
    }

    @OnClick({R.id.qib1, R.id.accounts,
            R.id.add})
    public void onClick(View view) {
        // qib1, accounts and add fall through to one branch; any other id does nothing.
        switch (view.getId()) {
            case R.id.qib1:
            case R.id.accounts:
            case R.id.add:
                triggerAction();
                break;
        }
    }
}
