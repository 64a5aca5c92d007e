/*
 * Binds Tab2Frament's text, image, button and ad-container fields by id from the given root view.
 * It wires qib1, accounts and add to target.onClick through debounced listeners. Every lookup is
 * required, so the layout must hold all of these ids with matching widget types, or the
 * constructor throws and names the field in its message.
 */
package tai.korean.dramas.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import tai.korean.dramas.R;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(Tab2Frament target, View view) {
        target.tvTop = Utils.findRequiredViewAsType(view, R.id.tv_top, "field 'tvTop'", TextView.class);
        // bgv is declared as a plain View, so it is fetched without a type cast and any widget
        // under this id is accepted.
        target.bgv = Utils.findRequiredView(view, R.id.bgv, "field 'bgv'");
        // Clickable buttons are found untyped, cast into the field, then given the listener, so
        // the field and the listener share one instance.
        View qib1View = Utils.findRequiredView(view, R.id.qib1, "field 'qib1' and method 'onClick'");
        target.qib1 = Utils.castView(qib1View, R.id.qib1, "field 'qib1'", QMUIAlphaImageButton.class);
        // Debouncing keeps a fast double tap from reaching onClick twice.
        qib1View.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNpc = Utils.findRequiredViewAsType(view, R.id.tv_npc, "field 'tvNpc'", TextView.class);
        target.ivNpc2 = Utils.findRequiredViewAsType(view, R.id.iv_npc2, "field 'ivNpc2'", ImageView.class);
        target.ivNpc3 = Utils.findRequiredViewAsType(view, R.id.iv_npc3, "field 'ivNpc3'", ImageView.class);
        target.ivNpc4 = Utils.findRequiredViewAsType(view, R.id.iv_npc4, "field 'ivNpc4'", ImageView.class);
        View accountsView = Utils.findRequiredView(view, R.id.accounts, "field 'accounts' and method 'onClick'");
        target.accounts = Utils.castView(accountsView, R.id.accounts, "field 'accounts'", QMUIAlphaImageButton.class);
        accountsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNpc2 = Utils.findRequiredViewAsType(view, R.id.tv_npc2, "field 'tvNpc2'", TextView.class);
        // The image fields are display-only here; none of them receives a listener.
        target.ivNpc5 = Utils.findRequiredViewAsType(view, R.id.iv_npc5, "field 'ivNpc5'", ImageView.class);
        target.ivNpc6 = Utils.findRequiredViewAsType(view, R.id.iv_npc6, "field 'ivNpc6'", ImageView.class);
        target.ivNpc7 = Utils.findRequiredViewAsType(view, R.id.iv_npc7, "field 'ivNpc7'", ImageView.class);
        target.ivNpc8 = Utils.findRequiredViewAsType(view, R.id.iv_npc8, "field 'ivNpc8'", ImageView.class);
        View addView = Utils.findRequiredView(view, R.id.add, "field 'add' and method 'onClick'");
        target.add = Utils.castView(addView, R.id.add, "field 'add'", QMUIAlphaImageButton.class);
        addView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // fl is bound last and must be a FrameLayout.
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    /**
     * Clears nothing: the fields and listeners set in the constructor stay on the target.
     */
    @Override
    public void unbind() {

    }
}
