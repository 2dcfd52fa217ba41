/*
 * Singleton that sends asynchronous GET requests with OkHttp and reports each outcome by posting
 * the caller's event on the default EventBus. The holder class creates the instance on the first
 * getInstance call. Each request builds a new OkHttpClient with 40-second timeouts. Subscribers
 * must check event.success, because the event is posted on a 2xx response, on any other status and
 * on network failure.
 */
package com.braleto.sdjj282.net;

import com.google.gson.Gson;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {
    /**
     * In seconds; getOkHttpClient uses it for the connect, read and write timeouts.
     */
    private static final long TIME_OUT = 40;
    /**
     * In minutes, which gives 2-minute timeouts compared with 40 seconds for plain requests.
     */
    private static final long UPLOAD_FILE_TIME_OUT = 2;
    private Gson gson = new Gson();


    /**
     * Sends an asynchronous GET and always posts event on the EventBus. Success and result are set
     * only for a 2xx response.
     */
    public void doGet(String url, final BaseMessageEvent event) {
        OkHttpClient okHttpClient = getOkHttpClient();
        Request request = new Request.Builder()
                .url(url)
                .headers(getHeaders())
                .build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // On a network failure such as a timeout or no connection, the event is posted
                // without result or success being set.
                onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if(response.isSuccessful()) {
                        // The body is read before success is set, so a read error leaves success
                        // unchanged and onError posts the event.
                        event.result = response.body().string();
                        event.success = true;
                    }
                    EventBus.getDefault().post(event);
                } catch (Exception e) {
                    onError();
                } finally {
                    // Closing in finally releases the connection whether or not the body was read,
                    // for example on a 404 where only the event is posted.
                    response.close();
                }
            }

            private void onError() {
                EventBus.getDefault().post(event);
            }
        });
    }


    public static HttpManager getInstance() {
        return HttpClientHolder.mHttpClient;
    }

    public static class HttpClientHolder {
        /**
         * The JVM initializes this holder, and so the singleton, on the first getInstance call,
         * and class initialization is thread-safe.
         */
        private static HttpManager mHttpClient = new HttpManager();

        private HttpClientHolder() {
        }
    }

    private OkHttpClient getOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.readTimeout(TIME_OUT, TimeUnit.SECONDS);
        builder.writeTimeout(TIME_OUT, TimeUnit.SECONDS);
        return builder.build();
    }

    private OkHttpClient getUploadFileOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.readTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        builder.writeTimeout(UPLOAD_FILE_TIME_OUT, TimeUnit.MINUTES);
        return builder.build();
    }

    private HttpManager() {
    }

    /**
     * Returns an empty header set. Request.Builder.headers replaces every header set earlier on
     * the builder.
     */
    private Headers getHeaders() {
        Headers.Builder builder = new Headers.Builder();

        return  builder.build();
    }

}
