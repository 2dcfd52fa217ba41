/*
 * Base class for data-bound screens. `onCreate` binds the layout id returned by the subclass's
 * `initContentView`, then does several steps in order: it creates an `AdControl` and registers
 * with EventBus when the two overridable flags say so, wires any back buttons, runs the
 * `initParamjj282` and `initViewjj282` hooks, and applies the status-bar style. `onDestroy` undoes
 * the same steps, reading the same flags. The progress dialog and the disposable container are
 * created on first use and kept in fields, so repeated calls reuse one instance until teardown.
 * Title, right-image and back wiring act only when the layout contains views with the expected
 * ids.
 */
package com.braleto.sdjj282;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import common.ad.control.AdControl;
import common.ui.widget.dialog.MessageDialog;
import common.ui.widget.dialog.ScaleVipDialog;

import io.reactivex.disposables.CompositeDisposable;

import com.gyf.immersionbar.ImmersionBar;
import com.braleto.sdjj282.dialog.DialogCityVipHintNew282;
import com.zalroro.siweisjdt.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 对Activity基本操作的封装,如初始化标题栏,状态栏,设置标题信息等
 *
 * @param <V> 当前Activity对应的ViewBinder
 */
public abstract class BaseActivity<V extends ViewDataBinding> extends AppCompatActivity {
    /**
     * Set in `onCreate` from `DataBindingUtil.setContentView`, before any hook runs, so subclasses
     * can use it in `initParamjj282` and `initViewjj282` but not before `onCreate`.
     */
    public V viewBinding;
    /**
     * Stays null until `getCompositeDisposable` is first called; `onDestroy` disposes it only if
     * it was created.
     */
    public CompositeDisposable compositeDisposable;
    /**
     * Non-null only when `isUserADControljj282` returned true during `onCreate`; released in
     * `onDestroy`.
     */
    public AdControl adControl;
    /**
     * One dialog per activity, reused by every `showProgress` call and dropped by
     * `destroyProgress`.
     */
    private ProgressDialog loadingDialog;
    //vip弹窗
    private ScaleVipDialog scaleVipDialog;

    /**
     * Non-cancelable dialog with an empty title and the default loading message.
     */
    public void showProgress() {
        showProgress("", "加载中...", false);
    }

    /**
     * 是否使用广告控制
     */
    public boolean isUserADControljj282() {
        // Read once, in `onCreate`; a subclass returning true gets a fresh `adControl` there.
        return false;
    }

    /**
     * Empty hook that `setRightImagejj282` binds to the right image's clicks; subclasses override
     * it to react.
     */
    public void onRightImageClick(View view) {

    }

    /**
     * 是否使用事件总线
     */
    public boolean isUserEventjj282() {
        // Read in both `onCreate` and `onDestroy`, so it should return the same value for the
        // activity's whole life, or registration and unregistration will not pair up.
        return false;
    }

    /**
     * The dialog is built once and reused; it is not shown again while already visible or while
     * the activity is finishing.
     */
    public void showScaleVipDialog() {
        if (scaleVipDialog == null) {
            scaleVipDialog = new ScaleVipDialog(this);
        }
        if (!this.isFinishing() && !scaleVipDialog.isShowing()) {
            scaleVipDialog.show();
        }
    }

    public void showVipDialog() {
        // Each call builds a new dialog fragment and adds it under the tag "DialogCityVipHintNew".
        DialogCityVipHintNew282.newInstance().show(getSupportFragmentManager(), "DialogCityVipHintNew");
    }

    public boolean getImmersionBar() {
        return true;
    }

    /**
     * Title, message and cancelability are applied even when the dialog is already visible, so a
     * second call updates the text of the shown dialog instead of opening another one.
     */
    public synchronized void showProgress(String title, String message, boolean isCancel) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        loadingDialog.setTitle(title);
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(isCancel);
        // Skips `show()` while the activity is finishing, since a window cannot be attached to an
        // activity that is going away.
        if (!loadingDialog.isShowing() && !this.isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideProgress() {
        // Does nothing if the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void destroyProgress() {
        hideProgress();
        // Clearing the field makes the next `showProgress` build a new dialog.
        loadingDialog = null;
    }

    public CompositeDisposable getCompositeDisposable() {
        // After `onDestroy` disposes the container, the field still holds it, so later calls
        // return the disposed instance rather than a new one.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enabled before the layout is inflated so that vector drawable resources referenced by
        // the layout load through the compat path.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Binding the content view first is what lets `setBackClickjj282` and `setRightImagejj282`
        // find views by id afterwards.
        viewBinding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        //移除保存的Fragment状态
        if (savedInstanceState != null) {
            savedInstanceState.remove("androidx.fragment.app.Fragment");
        }
        if (isUserADControljj282()) {
            adControl = new AdControl();
        }
        setBackClickjj282();
        // The `isRegistered` check keeps the same activity from being registered twice if
        // `onCreate` runs its registration again.
        if (isUserEventjj282() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Parameters are read before views are built, and both hooks run after the binding exists
        // and the back buttons are wired.
        initParamjj282();
        initViewjj282();
        // Transparent status bar with dark icons; `navigationBarEnable(false)` leaves the
        // navigation bar out of the styling.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .transparentBar()
                .navigationBarEnable(false)
                .init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses any visible loading dialog so it does not outlive the activity's window.
        this.destroyProgress();
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
        if (adControl != null) {
            adControl.release();
        }
        if (isUserEventjj282() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setBackClickjj282() {
        // Both back views are optional; layouts without `toolbar` or `ivBack` skip that part.
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setNavigationIcon(R.mipmap.ic_back);
            // The toolbar arrow finishes the activity directly, while `ivBack` goes through
            // `onBackPressed`, so subclass overrides of `onBackPressed` only affect `ivBack`.
            toolbar.setNavigationOnClickListener(view -> onToolbarBackClick(view));
        }
        View imageView = findViewById(R.id.ivBack);
        if (imageView != null) {
            imageView.setOnClickListener(view -> onIvBackClick(view));
        }
    }

    private void onToolbarBackClick(View view) {
        this.finish();
    }

    private void onIvBackClick(View view) {
        this.onBackPressed();
    }

    public void setRightImagejj282(int rightImageDrawable) {
        // Makes `ivRightImage` visible, sets the drawable and routes taps to `onRightImageClick`;
        // does nothing when the layout lacks that view.
        ImageView imageView = findViewById(R.id.ivRightImage);
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(rightImageDrawable);
            imageView.setOnClickListener(this::onRightImageClick);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        TextView textView = findViewById(R.id.tvTitle);
        if (textView != null) {
            textView.setText(title);
        }
    }

    /**
     * 去设置中心授予权限
     */
    public void goIntentSettingjj282() {
        // Opens the system details page for this package, built from "package" plus
        // `getPackageName()`. Any result comes back through `onActivityResult` with request code
        // 111. If the activity cannot be started, the exception is printed and swallowed.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        try {
            startActivityForResult(intent, 111);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initParamjj282() {

    }

    public void initViewjj282() {

    }

    /**
     * Must return the id of a data binding layout, because `onCreate` passes it straight to
     * `DataBindingUtil.setContentView`.
     */
    public abstract int initContentView(Bundle savedInstanceState);

    public void showAlertDialog(String title, String message, MessageDialog.Callback callback) {
        // Empty button texts make the two-argument call keep the dialog's own default buttons.
        showAlertDialog(title, message, "", "", callback);
    }

    public void showAlertDialog(String title, String message, String positiveText, String negativeText, MessageDialog.Callback callback) {
        MessageDialog messageDialog = new MessageDialog(this);
        // A button label is replaced only when the text is non-empty; null or "" leaves the
        // dialog's default.
        if (!TextUtils.isEmpty(positiveText)) {
            messageDialog.setPositiveButton(positiveText);
        }
        if (!TextUtils.isEmpty(negativeText)) {
            messageDialog.setNegativeButton(negativeText);
        }
        messageDialog.setTitle(title);
        messageDialog.setMessage(message);
        messageDialog.setCallback(callback);
        messageDialog.show();
    }

}
