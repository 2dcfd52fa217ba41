/*
 * Base for data-bound activities: onCreate sets the content through data binding, wires an
 * optional title bar, runs the subclass hooks in a fixed order, then sets up ads and event-bus
 * registration when the subclass opts in through isUserADControl and useEventBus. Subclasses then
 * use the title helpers, one shared progress dialog and page navigation. onDestroy releases the
 * dialog, the ad view and the bus registration. Once registered, the activity handles token events
 * by retrying a cached-credential login at most twice per instance and showing a toast every time.
 */
package com.pelbetec.bjhadkj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.InterfaceManager.LoginInterface;
import com.braleto.sdjj282.net.common.vo.UserPassword;
import com.pelbetec.network.event.TokenEvent;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.yingyongduoduo.ad.ADControl;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    public V viewBinding;
    public Context context;
    public ADControl adControl;
    /**
     * Counts the re-login attempts made by tokenEvent in this instance; it starts at 0 and is
     * never reset here, so at most two attempts happen.
     */
    int failCount;
    private View llReturn, llRight;
    private ImageView ivReturn, ivRight;
    private TextView tvTitle, tvRight, tvTitleCenter;
    private ProgressDialog loadingDialog;


    /**
     * Bound to the return area in setReturn, so tapping it behaves like the system back button.
     */
    private void onReturnClick(View v) {
        onBackPressed();
    }

    //初始化标题相关控件
    private void initTitle() {
        // Any of these views may be absent from a subclass layout, and then findViewById yields
        // null; every title helper below checks for null and does nothing in that case.
        llReturn = findViewById(R.id.llReturn);
        ivReturn = findViewById(R.id.ivReturn);
        llRight = findViewById(R.id.llRight);
        tvTitle = findViewById(R.id.tvTitle);
        tvTitleCenter = findViewById(R.id.tvTitleCenter);
        tvRight = findViewById(R.id.tvRight);
        ivRight = findViewById(R.id.ivRight);
        setReturn();
    }

    //设置返回键功能
    private void setReturn() {
        if (llReturn != null) {
            llReturn.setOnClickListener(this::onReturnClick);
        }
    }

    /**
     * Dismisses the dialog and drops the reference, so the next showProgress creates a fresh
     * dialog.
     */
    protected void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    protected void hideProgress() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        //初始化ViewDataBinding
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        context = this;
        initTitle();
        initParam();
        initData();
        initViewObservable();
        // adControl must exist before showAllAd, which calls addAd on it whenever isUserADControl
        // returns true and the layout contains adLinearLayout.
        if (isUserADControl()) {
            adControl = new ADControl();
        }
        showAllAd();
        initView();
        // Registration comes last, so tokenEvent can only arrive after all the hooks above have
        // run.
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    protected abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化参数
     */
    public void initParam() {

    }

    /**
     * 初始化控件
     */
    protected void initView() {

    }

    /**
     * 初始化数据
     */
    public void initData() {

    }

    public void initViewObservable() {

    }

    @Override
    protected void onDestroy() {
        // Releases the dialog, ad view and bus registration before the framework teardown; the
        // isRegistered check skips unregistering when registration never happened.
        destroyProgress();
        if (null != adControl) {
            adControl.destroyView();
        }
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
        super.onDestroy();
    }

    /**
     * 跳转页面
     *
     * @param cls 带跳转页面
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null, true);
    }

    /**
     * 跳转页面
     *
     * @param cls    待传值页面
     * @param bundle 传递值
     */
    public void openActivity(Class<?> cls, Bundle bundle) {
        openActivity(cls, bundle, true);
    }

    /**
     * 是否使用事件总线
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * 是否显示右侧区域
     */
    public void setRightShow(boolean show) {
        if (llRight != null) {
            llRight.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 是否显示图片，true显示图片，false显示文字
     */
    public void setRightShowImageView(boolean show) {
        // The right area is always made visible first; then exactly one of tvRight or ivRight is
        // shown, e.g. show=true hides the text and shows the icon.
        setRightShow(true);
        if (tvRight != null && ivRight != null) {
            tvRight.setVisibility(show ? View.GONE : View.VISIBLE);
            ivRight.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 返回的Title
     */
    @Override
    public void setTitle(CharSequence title) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 设置标题及返回键是否显示
     */
    public void setTitle(CharSequence title, Boolean show) {
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        if (llReturn != null) {
            // Here show controls the return area, while the title text is always set whenever
            // tvTitle exists.
            llReturn.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 标题加粗
     */
    public void setTitleBold() {
        if (tvTitle != null) {
            PublicUtil.setTextViewBold(tvTitle);
        }
        if (tvTitleCenter != null) {
            PublicUtil.setTextViewBold(tvTitleCenter);
        }

    }

    /**
     * 返回的Title center
     */
    public void setTitleCenter(String title) {
        if (tvTitleCenter != null) {
            tvTitleCenter.setText(title);
        }
    }

    public void setTitleCenter(CharSequence text, boolean show) {
        if (tvTitleCenter != null) {
            tvTitleCenter.setText(text);
        }
        if (llReturn != null) {
            llReturn.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 设置标题右边显示的内容
     */
    public void setTitleRight(CharSequence title) {
        // Text mode is selected before the text is set, so any icon shown earlier is hidden.
        setRightShowImageView(false);
        if (tvRight != null) {
            tvRight.setText(title);
        }
    }

    /**
     * 设置标题右边显示的图标
     *
     * @param id 图片资源ID
     */
    public void setTitleRightImageView(int id) {
        setRightShowImageView(true);
        if (ivRight != null) {
            ivRight.setImageResource(id);
        }
    }

    public boolean isUserADControl() {
        return false;
    }

    public void showAllAd() {
        LinearLayout layout = findViewById(R.id.adLinearLayout);
        if (isUserADControl() && layout != null) {
            adControl.addAd(layout, this);
        }
    }

    /**
     * 跳转页面和数据
     *
     * @param cls    待跳转页面
     * @param bundle 传递值
     */
    public void openActivity(Class<?> cls, Bundle bundle, boolean result) {
        // Builds an explicit intent for cls, copies the bundle's extras only when a bundle is
        // given, and starts the page with startActivity.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    protected void showProgress() {
        showProgress("", "加载中...", true);
    }

    /**
     * One dialog is reused across calls: title, message and cancelable flag are updated every
     * time, but show runs only when the dialog is not already visible and the activity is not
     * finishing, since showing a window for a finishing activity can fail.
     */
    protected synchronized void showProgress(String title, String message, boolean cancelable) {
        if (null == loadingDialog) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(cancelable);
        if (!loadingDialog.isShowing()) {
            if (!isFinishing()) {
                loadingDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void tokenEvent(TokenEvent event) {
        // With a cached user name, the first two events each increment failCount and call
        // registerLogin with the cached password; from the third event on failCount is 2 and only
        // the toast appears. With an empty name no login is tried.
        UserPassword userPassword = CacheUtils.getUserPassword();
        String userName = userPassword.getUserName();
        if (!TextUtils.isEmpty(userName)) {
            if (failCount < 2) {
                failCount++;
                LoginInterface.registerLogin(userName, userPassword.getPassword());
            }
        }

        Toast.makeText(BaseActivity.this, "登录失效，请返回重新操作！", Toast.LENGTH_SHORT).show();
    }
}
