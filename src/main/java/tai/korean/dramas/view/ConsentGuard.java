/*
 * Gates first use on a consent dialog. Its text carries two tappable links that open
 * PrivacyActivity, and its positive button stores the acceptance in the consent preferences so
 * later calls skip the dialog. A rejection stores nothing, so the dialog comes back on the next
 * call.
 */
package tai.korean.dramas.view;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import tai.korean.dramas.activty.PrivacyActivity;

/**
 * Asks for consent to the user agreement and the privacy policy on first start and remembers an
 * acceptance.
 */
public class ConsentGuard {

    public interface ConsentCallback {
        void onAccepted();

        void onRejected();
    }

    /**
     * Returns false when consent was given before; otherwise shows the dialog, whose buttons call
     * the callback, and returns true.
     */
    public static boolean showIfNeeded(Activity activity, ConsentCallback callback) {
        SharedPreferences prefs = activity.getSharedPreferences("consent", Context.MODE_PRIVATE);
        if (prefs.getBoolean("accepted", false)) {
            return false;
        }
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用！请您阅读并同意");
        // The first link passes type 1 and the second passes type 0 to PrivacyActivity.start.
        appendLink(text, "《用户协议》", 1);
        text.append("和");
        appendLink(text, "《隐私政策》", 0);
        text.append("。我们依据这些条款保护您的个人信息，同意后即可开始使用。");
        TextView message = new TextView(activity);
        int padding = QMUIDisplayHelper.dp2px(activity, 20);
        message.setPadding(padding, padding, padding, 0);
        message.setText(text);
        // Without LinkMovementMethod the ClickableSpans would get no taps.
        message.setMovementMethod(LinkMovementMethod.getInstance());
        // The dialog is not cancelable, so back and outside taps leave it open and the user has to
        // pick one of the two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议和隐私政策")
                .setView(message)
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> {
                    prefs.edit().putBoolean("accepted", true).apply();
                    callback.onAccepted();
                })
                .setNegativeButton("不同意", (dialog, which) -> callback.onRejected())
                .show();
        return true;
    }

    private static void appendLink(SpannableStringBuilder text, String label, int policyType) {
        // start is read before the label is appended, so the span covers the label alone;
        // EXCLUSIVE_EXCLUSIVE keeps text appended later, such as the joiner, out of the link.
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                PrivacyActivity.start(widget.getContext(), policyType);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
