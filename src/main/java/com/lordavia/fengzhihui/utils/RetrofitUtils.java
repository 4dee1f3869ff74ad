package com.lordavia.fengzhihui.utils;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds a Retrofit service for a base address, with Gson bodies and RxJava 2 observables.
 */
public class RetrofitUtils {

    public static <T> T client(String baseUrl, Class<T> service) {
        // A new Retrofit and service are built on every call. Retrofit's builder throws unless
        // baseUrl ends in a slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
