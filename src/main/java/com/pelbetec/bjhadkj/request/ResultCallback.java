/*
 * Result callback for ApiClient: only onSuccess is required; isAvailable returning true allows
 * error toasts.
 */
package com.pelbetec.bjhadkj.request;

public abstract class ResultCallback<T> {

    public void onFinish() {

    }

    public boolean isAvailable() {
        return true;
    }

    public void onFailure(ApiException e) {
    }

    public abstract void onSuccess(T data);
}
