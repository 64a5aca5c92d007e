/*
 * Shows a static about screen: a top bar with a title, a back icon that closes the activity, and a
 * version label set to a fixed text.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.korean.dramas.R;
import tai.mengzhu.circle.base.BaseActivity;

public class AboutActivity extends BaseActivity {
    @BindView
    QMUITopBarLayout topBar;
    @BindView
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.u("关于我们");
        // The view that q returns for the back icon gets the listener, and tapping it only calls
        // finish.
        topBar.q(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(view -> onBackClick(view));
        version.setText("V1.2");
    }

    private void onBackClick(View view) {
        finish();
    }
}
