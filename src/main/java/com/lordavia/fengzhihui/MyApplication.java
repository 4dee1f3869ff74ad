package com.lordavia.fengzhihui;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.lordavia.fengzhihui.common.HttpUrl;

/**
 * Application entry: holds the instance and the backend address, which comes from the base_url
 * string resource.
 */
public class MyApplication extends Application {

    /**
     * Set in onCreate and read by every static getter here, so they can only be used once the
     * application has been created.
     */
    private static MyApplication sApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sApplication = this;
        // Initialised here so SPUtils and ToastUtils can be called elsewhere without passing a
        // context.
        Utils.init(this);
    }

    public static MyApplication getApplication() {
        return sApplication;
    }

    public static String getBaseUrl() {
        return sApplication.getString(R.string.base_url);
    }

    /**
     * Image paths from the server are served by GET_IMAGE_URL, which takes the path as a query.
     */
    public static String getImageUrl(String path) {
        // The path is appended as it stands, so "a.png" becomes base_url + GET_IMAGE_URL +
        // "?path=a.png".
        return getBaseUrl() + HttpUrl.GET_IMAGE_URL + "?path=" + path;
    }

    /**
     * The login token stored under "token", empty before the first login.
     */
    public static String getToken() {
        return SPUtils.getInstance().getString("token");
    }
}
