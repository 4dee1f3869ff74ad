/*
 * Fetches the current user's profile with the token held by MyApplication. It also offers the same
 * phone-and-password login call as the other account models, and both calls return Observables
 * scheduled by RxHelper.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.bean.UserInfoBean;
import com.lordavia.fengzhihui.contract.MineContract;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineContract.MineModel {

    public static MineModel getInstance() {
        return new MineModel();
    }

    @Override
    public Observable<UserInfoBean> getUserInfo() {
        // The token is read at call time, so the profile request uses whatever token MyApplication
        // holds at that moment.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getUserInfo(MyApplication.getToken())
                .compose(RxHelper.rxSchedulerHelper());

    }

    @Override
    public Observable<StringBean> login(String phone, String password) {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .login(phone,password)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
