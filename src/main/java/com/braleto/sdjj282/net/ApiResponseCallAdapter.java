package com.braleto.sdjj282.net;

import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * Runs a call returning {@link ApiResponse} at once on the calling thread (a network thread) and
 * returns its answer; a failed request gives a response with {@link ApiResponse#CODE_NETWORK_ERROR}.
 */
public class ApiResponseCallAdapter<R> implements CallAdapter<R, R> {

    @Override
    public Type responseType() {
        return ApiResponse.class;
    }

    @Override
    public R adapt(Call<R> call) {
        return DataResponseCallAdapter.execute(call, new ApiResponse());
    }
}
