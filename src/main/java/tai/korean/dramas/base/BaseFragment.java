/*
 * Base for QMUI fragments: onCreateView keeps the host activity, inflates the layout, binds views
 * with ButterKnife and calls initView, and onViewCreated hands off to loadData. It also offers a
 * short info tip, routes results for request code 1025 to onPermissionBack, and on destroy drops
 * any EventBus registration and cancels its dialogs.
 */
package tai.korean.dramas.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * QMUI fragment base that inflates getLayoutId, binds views and calls loadData only on the first
 * onViewCreated callback.
 */
public abstract class BaseFragment extends QMUIFragment {
    private QMUITipDialog loadingDialog;
    /**
     * Set in onCreateView, so it is null before the view is created; subclasses such as AdFragment
     * read it.
     */
    protected FragmentActivity activity;
    private boolean firstShow = true;
    private QMUITipDialog tipDialog;

    /**
     * Only the tip created by showTip is dismissed here; the isShowing check skips a dialog that
     * is already closed.
     */
    private void dismissDialog() {
        if (this.loadingDialog != null) {
            QMUITipDialog dialog = this.loadingDialog;
            if (dialog.isShowing()) {
                this.loadingDialog.dismiss();
            }
        }
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void loadData() {
    }

    protected void onPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    protected View onCreateView() {
        this.activity = getActivity();
        getContext();
        // Inflating with a null parent means the layout root's own layout parameters are not
        // applied.
        View inflate = LayoutInflater.from(this.activity).inflate(getLayoutId(), null);
        // Binding comes before initView so bound fields are ready when subclasses set up their
        // views.
        ButterKnife.bind(this, inflate);
        initView();
        return inflate;
    }

    @Override
    protected void onViewCreated(View view) {
        super.onViewCreated(view);
        // firstShow is cleared after loadData, so later onViewCreated calls don't reload data.
        if (this.firstShow) {
            loadData();
            this.firstShow = false;
        }
    }

    protected void showTip(View view, String str) {
        QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
        builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        builder.setTipWord(str);
        this.loadingDialog = builder.create();
        this.loadingDialog.show();
        // The dismissal is posted to the view's message queue and runs 1000 ms later.
        view.postDelayed(() -> dismissDialog(), 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1025) {
            onPermissionBack();
        }
    }

    @Override
    public void onDestroy() {
        // Guarded because only subclasses that registered themselves are on the bus.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and their references cleared so the fragment no longer holds them.
        if (this.loadingDialog != null) {
            this.loadingDialog.cancel();
            this.loadingDialog = null;
        }
        if (this.tipDialog != null) {
            this.tipDialog.cancel();
            this.tipDialog = null;
        }
    }
}
