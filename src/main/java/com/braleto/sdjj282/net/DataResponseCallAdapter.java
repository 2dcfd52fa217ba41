package com.braleto.sdjj282.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Response;

/**
 * Runs a call returning {@code DataResponse<T>} at once on the calling thread (a network thread)
 * and returns its answer; a failed request gives a response with
 * {@link ApiResponse#CODE_NETWORK_ERROR} and no data.
 */
public class DataResponseCallAdapter<R> implements CallAdapter<R, R> {
    private final Type responseType;

    public DataResponseCallAdapter(Type responseType) {
        this.responseType = responseType;
    }

    @Override
    public Type responseType() {
        return responseType;
    }

    @Override
    public R adapt(Call<R> call) {
        return execute(call, new DataResponse<>());
    }

    @SuppressWarnings("unchecked")
    static <R> R execute(Call<R> call, ApiResponse failure) {
        failure.setCode(ApiResponse.CODE_NETWORK_ERROR);
        try {
            Response<R> response = call.execute();
            if (response.isSuccessful() && response.body() != null) {
                return response.body();
            }
            failure.setMessage("服务器错误（HTTP " + response.code() + "）");
        } catch (Exception e) {
            failure.setMessage("网络连接失败，请检查网络");
        }
        return (R) failure;
    }
}
