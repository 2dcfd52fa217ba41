/*
 * Error object passed to ResultCallback.onFailure; NOT_FOUND marks transport failures.
 */
package com.pelbetec.bjhadkj.request;

public class ApiException {

    public static final int NOT_FOUND = 404;


    public ApiException(Throwable error, int code, String message) {
    }

}
