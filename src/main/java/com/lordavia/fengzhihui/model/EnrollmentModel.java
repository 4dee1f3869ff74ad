/*
 * Submits an enrollment form by posting an EnrollBody through the ApiStore client's essaySubmit
 * call. The server's ResBean reply comes back as an Observable run through RxHelper's schedulers.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.contract.EnrollmentContract;
import com.lordavia.fengzhihui.httpbody.EnrollBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class EnrollmentModel extends BaseModel implements EnrollmentContract.EnrollmentModel {
    public static EnrollmentModel getInstance() {
        return new EnrollmentModel();
    }

    @Override
    public Observable<ResBean> enrollSubmit(EnrollBody body) {
        // No token is passed here, unlike DemandModel's request.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .essaySubmit(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
