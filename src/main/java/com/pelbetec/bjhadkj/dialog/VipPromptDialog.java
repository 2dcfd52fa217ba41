/*
 * Modal prompt telling the user that VIP membership is needed, with wording chosen by mode, and
 * leading to the payment page. When the user is already logged in, the go-VIP card opens
 * PayActivity and closes the dialog. Otherwise it opens LoginActivity and stays open. The dialog
 * is registered on the event bus only while attached to a window, so a LoginSucceedEvent arriving
 * then opens PayActivity and dismisses it.
 */
package com.pelbetec.bjhadkj.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelbetec.bjhadkj.activity.LoginActivity;
import com.pelbetec.bjhadkj.activity.PayActivity;
import com.pelbetec.bjhadkj.event.LoginSucceedEvent;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipPromptDialog extends BaseDialog implements View.OnClickListener {
    private Context context;
    // 0 : 不能使用此功能
    // 其他 ：继续放大
    private int mode;

    public VipPromptDialog(@NonNull Context context, int mode) {
        super(context, R.style.dialogTranslationStyle);
        this.context = context;
        this.mode = mode;
        // Views are set up in the constructor, so mode must be assigned before setupViews reads
        // it.
        setupViews();
    }

    protected void setupViews() {
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        WindowManager.LayoutParams wParams = null;
        if (window != null) {
            window.setGravity(Gravity.CENTER_VERTICAL);
            wParams = window.getAttributes();
        }
        if (wParams != null) {
            // Width is the screen width minus the pixel size dip2Px gives for 40dp, leaving side
            // margins; e.g. on a 1080px-wide screen where that is 120px, the dialog is 960px wide.
            // Without a window, no attributes are changed.
            wParams.width = com.blankj.utilcode.util.ScreenUtils.getScreenWidth() - PublicUtil.dip2Px(context, 40.0F);
            window.setAttributes(wParams);
        }
        ((TextView) findViewById(R.id.tvContent)).setText(mode == 0 ? "当前无法操作，请先解锁VIP会员！" : "想要继续放大，请解锁VIP会员");
        findViewById(R.id.close).setOnClickListener(this);
        findViewById(R.id.cardGoVip).setOnClickListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void loginEvent(LoginSucceedEvent event) {
        // Runs on the main thread, and only a login that finishes while the dialog is attached
        // reaches here.
        context.startActivity(new Intent(context, PayActivity.class));
        dismiss();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cardGoVip:
                // On the login path the dialog is left open, so loginEvent can continue to the
                // payment page once login succeeds.
                if (!CacheUtils.isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    context.startActivity(new Intent(context, PayActivity.class));
                    dismiss();
                }
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    /**
     * Registers on the event bus each time the dialog is shown, so that a login finished in
     * LoginActivity reaches it. The isRegistered check prevents a second registration.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dismissal detaches the window, so a closed dialog no longer receives login events.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
