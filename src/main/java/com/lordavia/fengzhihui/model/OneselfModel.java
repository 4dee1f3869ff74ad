/*
 * Uploads an image, registers a user and logs in through the ApiStore client, each call composed
 * with RxHelper's scheduler transformer. The requests match FirmModel's call for call, and none
 * depends on another, so the caller sequences them.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.contract.OneselfContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class OneselfModel extends BaseModel implements OneselfContract.OneselfModel {

    public static OneselfModel getInstance() {
        return new OneselfModel();
    }



    @Override
    public Observable<StringBean> uploadImageFile(File file) {
        RequestBody body = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The part is sent under the form field "file" with the file's own name.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .uploadImgFile(part)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<ResBean> register(UserRegisterBody body) {
        // Registration sends no token, only the UserRegisterBody the caller filled in.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .register(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<StringBean> login(String phone, String password) {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .login(phone,password)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
