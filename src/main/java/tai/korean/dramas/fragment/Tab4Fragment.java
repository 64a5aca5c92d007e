/*
 * Shows a titled list page whose top bar has a right-hand button that opens a media picker limited
 * to one item. The launcher field is registered in initView and used only from the button's click
 * handler, so it is set by the time a click can reach it.
 */
package tai.korean.dramas.fragment;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickMediaContract;
import com.quexin.pickmedialib.PickMediaOptions;
import com.quexin.pickmedialib.PickMediaResult;

import tai.korean.dramas.R;
import tai.korean.dramas.ad.AdFragment;

public class Tab4Fragment extends AdFragment {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.list)
    RecyclerView list;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab4;
    }

    @Override
    protected void initView() {
        topbar.setTitle("语录");
        // The added button gets R.id.topbar_right_btn as its id.
        topbar.addRightTextButton("选择", R.id.topbar_right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PickMediaOptions options = new PickMediaOptions();
                // Defaults are applied first, then the count is capped at one, so the cap is not
                // overwritten by the defaults.
                options.applyDefaults();
                options.setMaxCount(1);
                pickLauncher.launch(options);
            }
        });
        pickLauncher = registerForActivityResult(new PickMediaContract(), new ActivityResultCallback<PickMediaResult>() {
            @Override
            public void onActivityResult(PickMediaResult result) {
                result.getData();
            }
        });
    }

    @Override
    protected void afterLayout() {

    }

    /**
     * Assigned in initView by registerForActivityResult; it is null before that.
     */
    private ActivityResultLauncher<PickMediaOptions> pickLauncher;
}
