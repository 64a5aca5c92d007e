/*
 * Gates launch on consent: acceptance, or no prompt being needed, opens LauncherActivity and
 * finishes, while rejection only finishes.
 */
package tai.korean.dramas.activty;

import android.content.Intent;

import tai.korean.dramas.R;
import tai.korean.dramas.base.BaseActivity;
import tai.korean.dramas.view.ConsentGuard;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initData() {
        boolean needPolicy = ConsentGuard.showIfNeeded(this, new ConsentGuard.ConsentCallback() {
            @Override
            public void onAccepted() {
                startActivity(new Intent(mContext, LauncherActivity.class));
                finish();
            }

            @Override
            public void onRejected() {
                finish();
            }
        });
        // ConsentGuard.showIfNeeded returned false, meaning no prompt is showing, so the launcher
        // starts at once.
        if (!needPolicy) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
