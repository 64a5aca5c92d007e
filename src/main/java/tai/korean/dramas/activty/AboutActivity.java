/*
 * About screen. It sets the top bar title, adds a right-side back icon whose click finishes the
 * activity, and shows a fixed version string.
 */
package tai.korean.dramas.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.korean.dramas.R;
import tai.korean.dramas.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;


    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initView() {
        topBar.setTitle("关于我们");
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(this::onBackClicked);

        // The version is hard-coded text, not read from the package info.
        version.setText("V1.7");
    }

    private void onBackClicked(View view) {
        finish();
    }
}
