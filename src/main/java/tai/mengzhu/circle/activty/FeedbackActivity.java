/*
 * Shows a feedback form with two text fields. The submit button, wired in the binding class, shows
 * a success toast, clears both fields and closes the screen.
 */
package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tai.korean.dramas.R;
import tai.mengzhu.circle.base.BaseActivity;

public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.etContent)
    EditText etContent;
    @BindView(R.id.etContent1)
    EditText etContent1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
    }

    @OnClick
    public void onViewClick(View view) {
        // Only btnSubmit is handled; clicks from any other id do nothing.
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                etContent1.setText("");
                finish();
                break;
        }
    }
}
