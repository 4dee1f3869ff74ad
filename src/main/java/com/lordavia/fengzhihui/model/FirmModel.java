/*
 * Account calls built on the ApiStore client: uploading an image as a multipart part, registering
 * a user, and logging in with phone and password. Each method builds its own request and composes
 * it with RxHelper's scheduler transformer. The three calls do not depend on one another, so a
 * caller that needs the uploaded image's result for registration must chain them itself.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.contract.FirmContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class FirmModel extends BaseModel implements FirmContract.FirmModel {

    public static FirmModel getInstance() {
        return new FirmModel();
    }

    @Override
    public Observable<StringBean> uploadImageFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        // The server receives the part under the form field "file", tagged with the file's own
        // name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .uploadImgFile(part)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResBean> register(UserRegisterBody body) {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .register(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<StringBean> login(String phone, String password) {
        // Phone and password are sent as two separate arguments rather than as a body object.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .login(phone,password)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
