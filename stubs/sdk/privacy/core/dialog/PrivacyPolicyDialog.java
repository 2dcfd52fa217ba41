// Stand-in for the maker's first-run consent dialog sdk.privacy.core.dialog.PrivacyPolicyDialog:
// names the user agreement and the privacy policy (each link opens the bundled page,
// assets/user_agreement.html and assets/user_agreement_and_privacy.html), and its "同意" and
// "不同意" buttons call Listener.onConsent and onReject. It cannot be dismissed otherwise.
package sdk.privacy.core.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

/**
 * Builds its whole message once in the constructor, as a text whose two link spans each open their
 * page in a new WebView dialog above this one; either button closes the dialog, and it calls the
 * listener only when one has been set.
 */
public class PrivacyPolicyDialog extends AlertDialog {

    public interface Listener {
        void onReject();

        void onConsent();
    }

    private final Activity activity;
    private Listener callback;

    public PrivacyPolicyDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        setTitle("用户协议和隐私政策");
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        CharSequence appName = activity.getApplicationInfo().loadLabel(activity.getPackageManager());
        SpannableStringBuilder text = new SpannableStringBuilder("欢迎使用" + appName
                + "！我们非常重视您的个人信息和隐私保护。在使用本应用之前，请您仔细阅读");
        appendLink(text, "《用户协议》", "file:///android_asset/user_agreement.html");
        text.append("和");
        appendLink(text, "《隐私政策》", "file:///android_asset/user_agreement_and_privacy.html");
        text.append("，了解我们如何收集、使用和保护您的信息。点击“同意”即表示您已阅读并同意上述协议；点击“不同意”将退出应用。");

        TextView message = new TextView(activity);
        int pad = Math.round(20 * activity.getResources().getDisplayMetrics().density);
        message.setPadding(pad, pad / 2, pad, 0);
        message.setTextSize(15);
        message.setText(text);
        message.setMovementMethod(LinkMovementMethod.getInstance());
        setView(message);

        setButton(BUTTON_POSITIVE, "同意", (dialog, which) -> {
            if (callback != null) {
                callback.onConsent();
            }
        });
        setButton(BUTTON_NEGATIVE, "不同意", (dialog, which) -> {
            if (callback != null) {
                callback.onReject();
            }
        });
    }

    private void appendLink(SpannableStringBuilder text, String label, String url) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                showPage(label, url);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void showPage(String title, String url) {
        WebView webView = new WebView(activity);
        webView.loadUrl(url);
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setView(webView)
                .setPositiveButton("关闭", null)
                .show();
    }

    public void setCallback(Listener callback) {
        this.callback = callback;
    }
}
