/*
 * Lets a fragment run its afterLayout hook either at once or only after an ad closes.
 * triggerAction records this class's name in the shared static AdActivity.currentAdFragment and,
 * in ad mode 2, asks the AdManager singleton to show an ad. The fragment stays registered on
 * EventBus from onCreate to onDestroy, so adClose can receive the close event and run the deferred
 * hook.
 */
package tai.korean.dramas.ad;

import android.os.Bundle;
import android.widget.FrameLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.korean.dramas.base.BaseFragment;

/**
 * Fragment base that runs afterLayout either immediately or after an ad close event for this
 * class.
 */
public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // Every live AdFragment receives each close event; the class-name match limits the
        // reaction to the fragment that started the ad.
        if (getClass().getName().equals(AdActivity.currentAdFragment)) {
            // Cleared before afterLayout so a repeated close event does not run the hook twice.
            AdActivity.currentAdFragment = null;
            afterLayout();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (this.adDialogShowing) {
            this.adDialogShowing = false;
        }
    }

    protected void afterLayout() {
    }

    /**
     * The container shows a banner ad when ads are on.
     */
    protected void bindAdContainer(FrameLayout container) {
        // Banners go only to hosts that are AdActivity instances.
        if (!AdConfig.adDisabled && activity instanceof AdActivity) {
            ((AdActivity) activity).showBanner(container);
        }
    }

    /**
     * When ads are disabled or adMode is not 2, afterLayout runs immediately.
     */
    protected void triggerAction() {
        if (AdConfig.adDisabled) {
            afterLayout();
            return;
        }
        AdActivity.currentAdFragment = getClass().getName();
        if (AdConfig.adMode == 2) {
            AdManager instance = AdManager.getInstance();
            instance.show(requireActivity());
            instance.display();
            return;
        }
        afterLayout();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
