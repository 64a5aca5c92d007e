/*
 * Binds Tab3Frament's fields by id from the given root and forwards clicks on the six img buttons
 * to target.onClick, where each id selects a category. All lookups are required: a missing id or a
 * widget of the wrong type makes the constructor throw with the quoted field name. list1 and fl
 * are bound as plain fields. Row taps go through the adapter listener set in the fragment, not
 * through this class.
 */
package tai.korean.dramas.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.korean.dramas.R;

public class Tab3Frament_ViewBinding implements Unbinder {
    public Tab3Frament_ViewBinding(Tab3Frament target, View view) {
        target.tvTop = Utils.findRequiredViewAsType(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        target.ivNpc = Utils.findRequiredViewAsType(view, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
        // Each img button repeats the same three steps: find the view, cast it into the field, and
        // attach a debounced listener that calls onClick.
        View img1View = Utils.findRequiredView(view, R.id.img1, "field 'img1' and method 'onClick'");
        target.img1 = Utils.castView(img1View, R.id.img1, "field 'img1'", QMUIAlphaImageButton.class);
        // The debounced listener drops a second click that arrives in quick succession, so one tap
        // sets one category.
        img1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img2View = Utils.findRequiredView(view, R.id.img2, "field 'img2' and method 'onClick'");
        target.img2 = Utils.castView(img2View, R.id.img2, "field 'img2'", QMUIAlphaImageButton.class);
        img2View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img3View = Utils.findRequiredView(view, R.id.img3, "field 'img3' and method 'onClick'");
        target.img3 = Utils.castView(img3View, R.id.img3, "field 'img3'", QMUIAlphaImageButton.class);
        img3View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img4View = Utils.findRequiredView(view, R.id.img4, "field 'img4' and method 'onClick'");
        target.img4 = Utils.castView(img4View, R.id.img4, "field 'img4'", QMUIAlphaImageButton.class);
        img4View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img5View = Utils.findRequiredView(view, R.id.img5, "field 'img5' and method 'onClick'");
        target.img5 = Utils.castView(img5View, R.id.img5, "field 'img5'", QMUIAlphaImageButton.class);
        img5View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View img6View = Utils.findRequiredView(view, R.id.img6, "field 'img6' and method 'onClick'");
        target.img6 = Utils.castView(img6View, R.id.img6, "field 'img6'", QMUIAlphaImageButton.class);
        img6View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The remaining fields carry no click handling, so each is fetched and cast in one call.
        target.tv1 = Utils.findRequiredViewAsType(view, R.id.tv1, "field 'tv1'", TextView.class);
        target.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    /**
     * Clears nothing: the fields and listeners set in the constructor stay on the target.
     */
    @Override
    public void unbind() {

    }
}
