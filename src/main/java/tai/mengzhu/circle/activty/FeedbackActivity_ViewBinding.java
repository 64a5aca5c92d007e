/*
 * Assigns both EditText fields by id through c.c, then gives btnSubmit a click listener that
 * passes the clicked view to onViewClick. unbind is empty, so the fields and the listener stay
 * attached.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import tai.korean.dramas.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
    target.etContent = c.c(source, R.id.etContent, "field 'etContent'", EditText.class);
    target.etContent1 = c.c(source, R.id.etContent1, "field 'etContent1'", EditText.class);
    // c.b fetches the btnSubmit view by id along with a description of the method it will call.
    View view = c.b(source, R.id.btnSubmit, "method 'onViewClick'");
    view.setOnClickListener(new b() {
      @Override
      public void a(View view) {
        target.onViewClick(view);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
