package tai.mengzhu.circle.ad;

import android.os.Bundle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tai.mengzhu.circle.base.BaseFragment;

/**
 * Fragment base that runs onAdFinished either immediately or after an ad close event for this
 * class.
 */
public abstract class AdFragment extends BaseFragment {
    private boolean adDialogShowing = false;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adClose(AdCloseEvent adCloseEvent) {
        // Matches by class name, so any instance of the same fragment class receives the close.
        if (getClass().getName().equals(AdActivity.currentAdFragment)) {
            AdActivity.currentAdFragment = null;
            onAdFinished();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void adDialogClose(AdDialogCloseEvent adDialogCloseEvent) {
        if (this.adDialogShowing) {
            this.adDialogShowing = false;
        }
    }

    protected void onAdFinished() {
    }

    /**
     * When ads are disabled or adType is not 2, onAdFinished runs immediately.
     */
    protected void showAdThen() {
        if (AdConfig.adDisabled) {
            onAdFinished();
            return;
        }
        // Recorded before showing so adClose can tell which fragment requested the ad.
        AdActivity.currentAdFragment = getClass().getName();
        if (AdConfig.adType == 2) {
            AdManager instance = AdManager.getInstance();
            instance.show(requireActivity());
            instance.display();
            return;
        }
        onAdFinished();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registered here and unregistered in onDestroy; BaseFragment's onDestroy also checks
        // isRegistered first.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
