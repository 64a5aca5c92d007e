/*
 * Feedback form with two text fields. Pressing submit shows a success toast, clears both fields
 * and closes the screen, so the entered text is not kept.
 */
package tai.korean.dramas.activty;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import tai.korean.dramas.R;
import tai.korean.dramas.base.BaseActivity;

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

    /**
     * Reached through the binding's click listener; the switch acts only on the submit button's
     * id.
     */
    @OnClick({R.id.btnSubmit})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
                etContent.setText("");
                etContent1.setText("");
                finish();
                break;
            default:
                break;
        }
    }
}
