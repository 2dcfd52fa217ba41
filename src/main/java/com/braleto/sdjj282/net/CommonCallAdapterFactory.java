/*
 * Retrofit call adapter factory that picks an adapter from the service method's return type. Any
 * type other than ApiResponse or DataResponse returns null, so Retrofit falls through to the next
 * factory.
 */
package com.braleto.sdjj282.net;

import android.util.Log;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

public class CommonCallAdapterFactory extends CallAdapter.Factory {

    @Override
    public CallAdapter<?,?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Linq.of(annotations).forEach(annotation -> {
        });
        Class cls = CallAdapter.Factory.getRawType(returnType);
        Log.d("lhp", "rawType:" + cls.getName());
        // ApiResponse is matched by exact type, so a parameterized ApiResponse<T> misses here.
        // DataResponse is matched by raw class, so DataResponse<Foo> matches and its full type is
        // passed on.
        if(returnType == ApiResponse.class) {
            return new ApiResponseCallAdapter<>();
        } else {
            if (cls == DataResponse.class) {
                return new DataResponseCallAdapter<>(returnType);
            }
        }

        return null;
    }
}
