/*
 * Fills AboutActivity's top bar and version fields from the given view. Each lookup fails if the
 * view is absent or of another type, and unbind leaves the fields untouched.
 */
package tai.korean.dramas.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import tai.korean.dramas.R;

public class AboutActivity_ViewBinding implements Unbinder {
    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'",
                QMUITopBarLayout.class);
        target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'",
                TextView.class);

    }


    @Override
    public void unbind() {

    }
}
