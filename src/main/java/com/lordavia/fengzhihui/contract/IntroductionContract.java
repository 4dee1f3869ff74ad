/*
 * Groups the types for a screen showing banners and a detail list for one classification: the
 * model returns BannerBean and IntroductionValueBean observables, and the view takes lists of
 * their nested DataBean and RecordsBean types rather than the wrapper beans.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface IntroductionContract {

    interface IntroductionView extends IBaseActivity {
        void bannerSuccess(ArrayList<BannerBean.DataBean> banners);

        void detailSuccess(ArrayList<IntroductionValueBean.DataBean.RecordsBean> records);

        void failed(String code);
    }

    /**
     * getIntroductionDetail takes only an IntroductionBody, with none of the page or pageSize
     * arguments that HomeModel's call has.
     */
    interface IntroductionModel extends IBaseModel {

        /**
         * 轮播图
         *
         * @return 轮播图信息
         */
        Observable<BannerBean> getBanner();

        /**
         * 介绍详情信息列表
         *
         * @return 详情信息列表
         */
        Observable<IntroductionValueBean> getIntroductionDetail(IntroductionBody introductionBody);
    }

    /**
     * Both methods return void, so results come back through the view's callbacks.
     */
    public abstract class IntroductionPresenter extends BasePresenter<IntroductionModel, IntroductionView> {
        /**
         * 获取轮播图信息
         */
        public abstract void getBanner();

        /**
         * 获取一级信息的详情数据
         */
        public abstract void getIntroductionDetail(IntroductionBody introductionBody);
    }
}
