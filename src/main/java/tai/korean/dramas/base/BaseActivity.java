/*
 * Gives each screen one start order, the content view, then ButterKnife binding, then the three
 * hooks, so every hook can use bound views. It also keeps at most one loading dialog open, shows
 * tips that close themselves, and sends the back key through a hook that subclasses can override.
 */
package tai.korean.dramas.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Activity base: sets getLayoutId as content and binds views in onCreate, then runs the hooks
 * initView, initData and loadData in that order.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected AppCompatActivity activity;
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // mContext and activity both point at this activity and are set before any hook runs.
        mContext = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initData();
        loadData();
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void loadData() {
    }

    protected void showLoading(String msg) {
        // Closing the current dialog first keeps one loading dialog at a time; otherwise the old
        // one would stay up with nothing left to dismiss it.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    /**
     * Safe to call when nothing is showing.
     */
    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    protected void showFailTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL);
    }

    protected void showSuccessTip(View view, String msg) {
        showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_SUCCESS);
    }

    /**
     * The tip closes itself after 1000 ms through the given view's handler.
     */
    private void showTip(View view, String msg, int iconType) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        view.postDelayed(tipDialog::dismiss, 1000);
    }

    @Override
    public void onBackPressed() {
        // Subclasses override handleBackPressed to intercept back; calling super.handleBackPressed
        // keeps the default behaviour.
        handleBackPressed();
    }

    protected void handleBackPressed() {
        // This calls AppCompatActivity's onBackPressed, not this class's, so there is no loop back
        // into onBackPressed.
        super.onBackPressed();
    }
}
