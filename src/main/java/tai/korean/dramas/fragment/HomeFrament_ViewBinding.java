/*
 * Connects HomeFrament to its inflated layout. Each field is looked up by id in the given root
 * view, checked against its declared type and assigned directly onto the target. The bgv, heart
 * and test buttons also get click listeners that forward to target.onClick. All lookups run in the
 * constructor, so the root must already contain every id, or the lookup throws with the quoted
 * description in its message.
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

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament target, View view) {
        // A view that also carries a click handler is fetched untyped first, so the same instance
        // can be cast into the field and given the listener.
        View bgvView = Utils.findRequiredView(view, R.id.bgv, "field 'bgv' and method 'onClick'");
        target.bgv = Utils.castView(bgvView, R.id.bgv, "field 'bgv'", QMUIAlphaImageButton.class);
        // The debouncing listener drops clicks that come in quick succession before calling
        // doClick, so one tap reaches onClick once.
        bgvView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only fields need no listener, so each is fetched and cast in one call.
        target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
        target.ivNpc = Utils.findRequiredViewAsType(view, R.id.iv_npc, "field 'ivNpc'", ImageView.class);
        target.ivNpc2 = Utils.findRequiredViewAsType(view, R.id.iv_npc2, "field 'ivNpc2'", ImageView.class);
        target.ivNpc3 = Utils.findRequiredViewAsType(view, R.id.iv_npc3, "field 'ivNpc3'", ImageView.class);
        target.tvNpc = Utils.findRequiredViewAsType(view, R.id.tv_npc, "field 'tvNpc'", TextView.class);
        target.ivNpc4 = Utils.findRequiredViewAsType(view, R.id.iv_npc4, "field 'ivNpc4'", ImageView.class);
        target.ivNpc5 = Utils.findRequiredViewAsType(view, R.id.iv_npc5, "field 'ivNpc5'", ImageView.class);
        target.ivNpc6 = Utils.findRequiredViewAsType(view, R.id.iv_npc6, "field 'ivNpc6'", ImageView.class);
        View heartView = Utils.findRequiredView(view, R.id.heart, "field 'heart' and method 'onClick'");
        target.heart = Utils.castView(heartView, R.id.heart, "field 'heart'", QMUIAlphaImageButton.class);
        heartView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvNpc2 = Utils.findRequiredViewAsType(view, R.id.tv_npc2, "field 'tvNpc2'", TextView.class);
        // tabList and fl are checked against RecyclerView and FrameLayout; a different widget
        // under the same id fails at bind time.
        target.tabList = Utils.findRequiredViewAsType(view, R.id.tabList, "field 'tabList'", RecyclerView.class);
        target.tvNpc3 = Utils.findRequiredViewAsType(view, R.id.tv_npc3, "field 'tvNpc3'", TextView.class);
        target.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        View testView = Utils.findRequiredView(view, R.id.test, "field 'test' and method 'onClick'");
        target.test = Utils.castView(testView, R.id.test, "field 'test'", QMUIAlphaImageButton.class);
        testView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears nothing: the fields and listeners set in the constructor stay on the target.
     */
    @Override
    public void unbind() {

    }
}
