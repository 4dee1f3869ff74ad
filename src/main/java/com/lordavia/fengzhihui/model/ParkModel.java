/*
 * Supplies the BASE module's banner and a page of type keys. The keys come from the same
 * getIntroduction endpoint HomeModel uses for its categories, and both calls are composed with
 * RxHelper's schedulers.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.ParkContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class ParkModel extends BaseModel implements ParkContract.ParkModel {

    public static ParkModel getInstance() {
        return new ParkModel();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        // Uses the BASE module constant, so this banner differs from the home and service banners.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getAppBanner(Constant.CLASSIFY_EFFECTMODULE_BASE)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<IntroductionKeyBean> getTypeKey(IntroductionBody body, int pageNum, int pageSize) {
        // Unlike HomeModel, this returns the raw IntroductionKeyBean page, leaving any per-key
        // article requests to the caller.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getIntroduction(body, pageNum, pageSize)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
