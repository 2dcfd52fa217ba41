// Stand-in for the maker's account/VIP dialog library (app.common.ui.dialog): the shared frame of
// its dialogs, built in code: a title, lines of text, inputs and a row of buttons on white, and
// a helper that runs server requests off the main thread.
package app.common.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braleto.sdjj282.net.AppExecutors;

import java.util.concurrent.Callable;
import java.util.function.Consumer;

public class SimpleDialog extends Dialog {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    protected final LinearLayout content;

    public SimpleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        int pad = dp(20);
        content.setPadding(pad, pad, pad, pad);
        content.setBackgroundColor(Color.WHITE);
        content.setMinimumWidth(dp(280));
        setContentView(content);
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        }
    }

    protected int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    protected TextView addTitle(String text) {
        TextView title = addText(text, 18);
        title.setGravity(Gravity.CENTER);
        title.getPaint().setFakeBoldText(true);
        return title;
    }

    protected TextView addText(String text, int sizeSp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(sizeSp);
        view.setTextColor(Color.parseColor("#333333"));
        view.setPadding(0, dp(6), 0, dp(6));
        content.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * A red line for errors and progress, hidden while empty.
     */
    protected TextView addStatus() {
        TextView status = addText("", 13);
        status.setTextColor(Color.parseColor("#D03030"));
        status.setVisibility(View.GONE);
        return status;
    }

    protected void showStatus(TextView status, String text) {
        status.setText(text);
        status.setVisibility(text == null || text.isEmpty() ? View.GONE : View.VISIBLE);
    }

    protected EditText addInput(String hint, boolean password) {
        EditText input = new EditText(getContext());
        input.setHint(hint);
        input.setSingleLine(true);
        input.setTextColor(Color.parseColor("#333333"));
        input.setInputType(password
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_CLASS_TEXT);
        content.addView(input, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return input;
    }

    /**
     * A row of buttons, the first one the main action (blue, white text), the others plain.
     */
    protected Button[] addButtons(String... labels) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setPadding(0, dp(12), 0, 0);
        Button[] buttons = new Button[labels.length];
        for (int i = 0; i < labels.length; i++) {
            Button button = new Button(getContext());
            button.setText(labels[i]);
            button.setAllCaps(false);
            if (i == 0) {
                button.setBackgroundColor(Color.parseColor("#2F7BEA"));
                button.setTextColor(Color.WHITE);
            } else {
                button.setBackgroundColor(Color.parseColor("#E6E6E6"));
                button.setTextColor(Color.parseColor("#333333"));
            }
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f);
            lp.setMargins(i == 0 ? 0 : dp(8), 0, 0, 0);
            row.addView(button, lp);
            buttons[i] = button;
        }
        content.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return buttons;
    }

    /**
     * Runs request on a network thread and hands its answer to onResult on the main thread.
     */
    protected <T> void runRequest(Callable<T> request, Consumer<T> onResult) {
        AppExecutors.runNetworkIO(() -> {
            T result;
            try {
                result = request.call();
            } catch (Exception e) {
                result = null;
            }
            T answer = result;
            MAIN.post(() -> onResult.accept(answer));
        });
    }
}
