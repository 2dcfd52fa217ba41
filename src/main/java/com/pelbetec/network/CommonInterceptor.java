/*
 * Rebuilds each outgoing request in OkHttp's interceptor chain with headers taken from the
 * application, then peeks at each successful answer's JSON to spot the expired-login code and
 * announce it on the default EventBus. The response itself is returned unchanged.
 */
package com.pelbetec.network;

import android.content.Context;

import com.braleto.sdjj282.net.ApiResponse;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.NetApplication;
import com.braleto.sdjj282.net.util.GsonUtil;
import com.braleto.sdjj282.net.util.PublicUtil;
import com.pelbetec.network.event.TokenEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the app's headers (application, channel, token) to each request of the app's server, and
 * posts a TokenEvent when an answer says the login has expired.
 */
public class CommonInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        Context context = NetApplication.getInstance();
        // Without an application instance the request goes out with no added headers.
        if (context != null) {
            builder.header("application", context.getPackageName());
            String channel = PublicUtil.metadata(context, "UMENG_CHANNEL");
            if (!channel.isEmpty()) {
                builder.header("channel", channel);
            }
            String token = CacheUtils.getToken();
            if (token != null && !token.isEmpty()) {
                builder.header("token", token);
            }
        }
        Response response = chain.proceed(builder.build());
        // Only 2xx answers are inspected; error statuses never post the event.
        if (response.isSuccessful() && isLoginExpired(response)) {
            EventBus.getDefault().post(new TokenEvent());
        }
        return response;
    }

    private boolean isLoginExpired(Response response) {
        try {
            // peekBody copies at most 64 KB, leaving the body unread for the caller.
            ApiResponse answer = GsonUtil.fromJson(response.peekBody(64 * 1024).string(), ApiResponse.class);
            return answer != null && answer.getCode() == ApiResponse.CODE_LOGIN_EXPIRED;
        } catch (Exception e) {
            return false;
        }
    }
}
