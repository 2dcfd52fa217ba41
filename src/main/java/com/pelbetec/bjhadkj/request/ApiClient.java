/*
 * Builds one shared OkHttp client and Retrofit instance when the class loads, and routes Rx
 * requests through them. Callers get an ApiService and pass its Observable to request or
 * requestOnActivity. The subscribe helpers run work on the io scheduler, deliver on the main
 * thread, and turn each response into ResultCallback calls. A server error code gives a toast and
 * onFailure, an expired-login code opens LoginActivity instead, and transport errors arrive
 * through ApiObserver.
 */
package com.pelbetec.bjhadkj.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.pelbetec.bjhadkj.activity.LoginActivity;
import com.pelbetec.bjhadkj.util.ToastUtil;
import com.braleto.sdjj282.net.ApiResponse;
import com.pelbetec.network.CommonInterceptor;
import com.braleto.sdjj282.net.DataResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {
    static OkHttpClient httpClient;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        httpClientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        // Leaves CommonInterceptor as the only application interceptor on every request, with
        // 10-second connect and read timeouts.
        httpClientBuilder.interceptors().clear();
        httpClientBuilder.addInterceptor(new CommonInterceptor());
        httpClient = httpClientBuilder.build();
    }

    /**
     * Static initializers run in textual order, so httpClient above is already built when this
     * block hands it to Retrofit.
     */
    static Retrofit retrofit;

    static {
        Retrofit.Builder builder = new Retrofit.Builder();
        builder.client(httpClient);
        // Read once at class load; createService reads the property again for every service it
        // builds.
        builder.baseUrl(System.getProperty("api.base.url", "https://api.service.example"));
        builder.addConverterFactory(GsonConverterFactory.create());
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());

        retrofit = builder.build();
    }

    public static ApiService getService() {
        return createService(ApiService.class);
    }

    /**
     * Same as getService: each call builds a fresh Retrofit copy and service proxy.
     */
    public static ApiService getApiService() {
        return getService();
    }

    /**
     * The raw Observable must emit ApiResponse; the element type is not checked before it reaches
     * onSuccess.
     */
    public static void request(Context context, boolean showLoading, Observable observable, ResultCallback<ApiResponse> callback) {
        subscribeResponse(context, showLoading, observable, callback);
    }

    public static <T> void requestOnActivity(Activity activity, boolean showLoading, Observable observable, ResultCallback<DataResponse<T>> callback) {
        subscribeDataResponse(activity, showLoading, observable, callback);
    }

    /**
     * The base URL is the JVM property api.base.url as it stands now, so a run can point the app at
     * another server after this class has loaded.
     */
    public static <T> T createService(Class<T> serviceClass) {
        return retrofit.newBuilder().baseUrl(System.getProperty("api.base.url", "https://api.service.example")).build().create(serviceClass);
    }

    public static void subscribeResponse(final Context context, boolean showLoading, Observable observable, final ResultCallback<ApiResponse> callback) {
        // applySchedulers makes every callback below run on the Android main thread.
        observable.compose(applySchedulers()).subscribe(new ApiObserver<ApiResponse>(context, showLoading) {
            @Override
            public void onFailure(Throwable error, String errorMsg) {
                // Every transport or parsing error is tagged NOT_FOUND (404), whatever its actual
                // cause; the message comes from ApiObserver.getErrorMessage, which has already
                // shown it as a toast.
                callback.onFailure(new ApiException(error, ApiException.NOT_FOUND, errorMsg));
                callback.onFinish();
            }

            @Override
            public void onSuccess(ApiResponse response) {
                if (response.success()) {
                    callback.onSuccess(response);
                } else {
                    // On the expired-login code the method returns early, so the callback gets
                    // neither onFailure nor onFinish.
                    if (handleLoginExpired(context, response.getCode())) {
                        return;
                    }
                    // isAvailable only gates the toast; onFailure is still called with the
                    // server's code and message.
                    if (callback.isAvailable()) {
                        ToastUtil.showToast(response.getMessage());
                    }
                    callback.onFailure(new ApiException(null, response.getCode(), response.getMessage()));
                }
                // Reached after both onSuccess and server-error onFailure; transport errors call
                // onFinish in onFailure above.
                callback.onFinish();
            }
        });
    }

    /**
     * Same flow as subscribeResponse, for DataResponse<T>; T is unchecked because the Observable
     * is raw.
     */
    public static <T> void subscribeDataResponse(final Context context, boolean showLoading, Observable observable, final ResultCallback<DataResponse<T>> callback) {
        observable.compose(applySchedulers()).subscribe(new ApiObserver<DataResponse<T>>(context, showLoading) {
            @Override
            public void onFailure(Throwable error, String errorMsg) {
                callback.onFailure(new ApiException(error, ApiException.NOT_FOUND, errorMsg));
                callback.onFinish();
            }

            @Override
            public void onSuccess(DataResponse<T> response) {
                if (response.success()) {
                    callback.onSuccess(response);
                } else {
                    if (handleLoginExpired(context, response.getCode())) {
                        return;
                    }
                    if (callback.isAvailable()) {
                        ToastUtil.showToast(response.getMessage());
                    }
                    callback.onFailure(new ApiException(null, response.getCode(), response.getMessage()));
                }
                callback.onFinish();
            }
        });
    }

    public static ObservableTransformer applySchedulers() {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                // Subscription and disposal of the HTTP call both happen on io threads, while
                // results are delivered on the main thread.
                return upstream.subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * 检查登录时候过期
     */
    private static boolean handleLoginExpired(Context context, int code) {
        // Shows a toast, opens LoginActivity with the caller's context, and returns true so the
        // caller skips onFailure and onFinish.
        if (code == ApiResponse.CODE_LOGIN_EXPIRED) {
            ToastUtil.showToast("登录信息过期，请重新登录！");
            context.startActivity(new Intent(context, LoginActivity.class));
            return true;
        }
        return false;
    }
}
