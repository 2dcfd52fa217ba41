package com.braleto.sdjj282.net;

/**
 * An answer of the app's server that carries a payload.
 */
public class DataResponse<T> extends ApiResponse {
    private T data;

    public DataResponse() {
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
