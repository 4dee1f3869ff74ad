/*
 * Sends a user requirement to the server through the ApiStore Retrofit client. The stored token
 * goes alongside the body, and the reply comes back as an Observable scheduled by RxHelper.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.contract.DemandContract;
import com.lordavia.fengzhihui.httpbody.DemandBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class DemandModel extends BaseModel implements DemandContract.DemandModel {
    /**
     * Returns a new instance on every call; no instance is cached.
     */
    public static DemandModel getInstance() {
        return new DemandModel();
    }

    @Override
    public Observable<ResBean> userRequirements(DemandBody requirement) {
        // The token is read from MyApplication each time the method is called, not when the model
        // is created.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .userRequirements(MyApplication.getToken(), requirement)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
