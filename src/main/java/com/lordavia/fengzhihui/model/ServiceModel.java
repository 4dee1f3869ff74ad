/*
 * Supplies the SERVICE module's banner and a page of category keys, each call composed with
 * RxHelper's scheduler transformer. The key request is the same one ParkModel issues.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.ServiceContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class ServiceModel extends BaseModel implements ServiceContract.ServiceModel {

    public static ServiceModel getInstance() {
        return new ServiceModel();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getAppBanner(Constant.CLASSIFY_EFFECTMODULE_SERVICE)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<IntroductionKeyBean> getIntroduction(IntroductionBody body, int pageNum, int pageSize) {
        // The IntroductionBody and the paging arguments alone decide which categories come back,
        // and the page is returned without splitting it into per-category emissions.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getIntroduction(body, pageNum, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
