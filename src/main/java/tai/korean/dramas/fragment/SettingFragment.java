/*
 * Shows the settings page: a titled top bar, an ad container, and a toggle image for personalized
 * recommendations whose icon mirrors RecommendConfig. The toggle is visible only for three build
 * channels, read from the channel string resource. The other taps open the feedback screen, or
 * PrivacyActivity in one of two modes.
 */
package tai.korean.dramas.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.korean.dramas.R;
import tai.korean.dramas.activty.FeedbackActivity;
import tai.korean.dramas.activty.PrivacyActivity;
import tai.korean.dramas.ad.AdFragment;
import tai.korean.dramas.ad.RecommendConfig;

public class SettingFragment extends AdFragment {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initView() {
        bindAdContainer(fl);
        topBar.setTitle("我的");
        // The icon is chosen from the stored setting, so the page opens showing the current state.
        qib_user_notice.setImageResource(RecommendConfig.isPersonalRecommendOn() ?
                R.mipmap.icon_set_notice_open :
                R.mipmap.icon_set_notice_close);

        // The channel comes from a string resource, so visibility is fixed per build. Any value
        // other than the three listed hides the toggle.
        if ("vivo".equals(getString(R.string.channel))
                || "xiaomi".equals(getString(R.string.channel))
                || "baidu".equals(getString(R.string.channel))
        ) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.layoutPrivacy,
            R.id.qib_user_notice,
            R.id.feedback, R.id.policy})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.qib_user_notice:
                // Flips the stored flag and the icon together, so the image always matches
                // RecommendConfig after a tap; the toast confirms the new state.
                if (RecommendConfig.isPersonalRecommendOn()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    RecommendConfig.setPersonalRecommendOn(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    RecommendConfig.setPersonalRecommendOn(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.policy:
                // PrivacyActivity takes a mode number: policy passes 1 and layoutPrivacy passes 0.
                PrivacyActivity.start(getContext(),1);
                break;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(),0);
                break;
        }

    }
}
