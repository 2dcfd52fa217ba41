/*
 * Base for data-bound fragments that keeps one inflated root view for the fragment's whole
 * lifetime: the first onCreateView inflates and binds it, and later calls detach it from its old
 * parent and return it again. onViewCreated then runs initParam, initData and initView in that
 * order on every view creation, including when the cached view is reused. Ads and event-bus
 * registration are opt-in through isUserADControl and useEventBus. onDestroy releases both and
 * also drops the progress dialog.
 */
package com.pelbetec.bjhadkj.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.yingyongduoduo.ad.ADControl;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {
    public V binding;
    public Context context;
    public View rootView;
    public ADControl adController;
    private ProgressDialog loadingDialog;

    protected void destroyProgress() {
        hideProgress();
        loadingDialog = null;
    }

    protected void hideProgress() {
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected void initParam(Bundle savedInstanceState) {

    }

    protected void initData() {

    }

    protected abstract void initView();

    /**
     * 跳转页面
     *
     * @param cls 带跳转页面
     */
    public void openActivity(Class<?> cls) {
        openActivity(cls, null, true);
    }

    /**
     * 跳转页面和数据
     *
     * @param cls    待跳转页面
     * @param bundle 传递值
     */
    public void openActivity(Class<?> cls, Bundle bundle, boolean result) {
        Intent intent = new Intent(getActivity(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView != null) {
            // A view can have only one parent, so the cached root is removed from the previous
            // container before being returned; adding a view that still has a parent throws
            // IllegalStateException.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutId(inflater, container, savedInstanceState), container, false);
            //初始化ViewDataBinding
            binding = DataBindingUtil.bind(rootView);
            if (isUserADControl()) {
                adController = new ADControl();
            }
        }
        // The isRegistered check matters because onCreateView can run several times for one
        // instance, while registration lasts until onDestroy.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        context = getContext();
        // binding wraps rootView, so this returns the same cached view on every call.
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleanup happens in onDestroy rather than onDestroyView, matching the root view and bus
        // registration, which outlive individual view creations.
        destroyProgress();
        if (null != adController) {
            adController.destroyView();
            adController = null;
        }
        if (useEventBus()) {
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
        }
    }

    protected boolean useEventBus() {
        return false;
    }

    public abstract int getLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initParam(savedInstanceState);
        initData();
        initView();
    }

    public boolean isUserADControl() {
        return false;
    }
}
