/*
 * Adapts RxJava Observer events to two abstract hooks, onSuccess and onFailure. onSubscribe stores
 * the Disposable and, if asked, shows a loading dialog. onNext forwards to onSuccess. onError
 * first builds and toasts a readable message, then calls onFailure. Both terminal events then
 * dismiss the dialog and dispose the subscription.
 */
package com.pelbetec.bjhadkj.request;

import android.content.Context;

import com.pelbetec.bjhadkj.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

/**
 * 网络请求回调接口
 */
public abstract class ApiObserver<T> implements Observer<T> {

    private Context context;
    private boolean showLoading; //是否显示加载动画
    private Disposable disposable;

    private LoadingDialog loadingDialog;

    public ApiObserver(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    private void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private void disposeRequest() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    @Override
    public void onComplete() {
        dismissLoading();
        disposeRequest();
    }

    @Override
    public void onError(Throwable e) {
        // The message is built before onFailure, and building it also shows it as a toast.
        String error =getErrorMessage(e);
        onFailure(e, error);
        dismissLoading();
        disposeRequest();
    }

    /**
     * 错误信息
     */
    public String getErrorMessage(Throwable e) {
        String error = "";
        // When there is no connection, the network dialog and this message win over any exception
        // type. SocketTimeoutException is an IOException, so its branch must come before the
        // IOException branch.
        if(!NetworkUtils.isNetworkAvailable(context)){
            NetworkErrorHandler.getInstance().showNetworkDialog(context);
            error = "网络未连接";
        }else if (e instanceof SocketTimeoutException) {
            error = "连接超时，请重试";
        } else if (e instanceof HttpException) {
            error = "网络请求出错，请重试";
        } else if (e instanceof IOException) {
            error = "网络出错，请重试";
        } else if (e instanceof ParseException || e instanceof JSONException) {
            error = "数据解析错误";
        }else {
            error = "连接失败，请重试,";
        }
        ToastUtil.showToast(error);
        return error;
    }

    @Override
    public void onNext(T t) {
        // A Retrofit Observable emits one response and then completes, so onSuccess runs once
        // before onComplete.
        onSuccess(t);
    }

    public abstract void onSuccess(T t);
    public abstract void onFailure(Throwable e, String errorMsg);

    @Override
    public void onSubscribe(Disposable d) {
        this.disposable = d;
        if (showLoading) {
            // A new dialog is made for each subscription and is cancelable by the user.
            loadingDialog = new LoadingDialog();
            loadingDialog.show(context, true);
        }
    }
}
