/*
 * Loads the introduction screen's banner and its article detail. Both requests are keyed by
 * Constant.CLASSIFY_EFFECTMODULE_INTRODUCTION, and both return Observables scheduled by RxHelper.
 */
package com.lordavia.fengzhihui.model;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.IntroductionContract;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;

public class IntroductionModel extends BaseModel implements IntroductionContract.IntroductionModel {

    public static IntroductionModel getInstance() {
        return new IntroductionModel();
    }

    @Override
    public Observable<BannerBean> getBanner() {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getAppBanner(Constant.CLASSIFY_EFFECTMODULE_INTRODUCTION)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<IntroductionValueBean> getIntroductionDetail(IntroductionBody body) {
        // A fresh ArticlesBody is built that carries only the module, with classifyId left null,
        // so no category is named.
        ArticlesBody articlesBody = new ArticlesBody();
        // effectModule is a String, so the module constant is converted with String.valueOf,
        // whereas getAppBanner takes the same constant unconverted.
        articlesBody.setEffectModule(String.valueOf(Constant.CLASSIFY_EFFECTMODULE_INTRODUCTION));
        // Both numeric arguments are 1, so whichever is the page and whichever the size, this asks
        // for the first page holding one article.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getFindAllArticlesByID(articlesBody, 1, 1)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
