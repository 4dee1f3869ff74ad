/*
 * Groups the types for a screen showing banners and second-level service types: the model returns
 * BannerBean and IntroductionKeyBean observables, and the view receives their nested lists.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ServiceContract {

    interface ServiceView extends IBaseActivity {
        void bannerSuccess(ArrayList<BannerBean.DataBean> banners);

        /**
         * This list has the same element type as the list in ParkView's typeSuccess,
         * IntroductionKeyBean.DataBean.RecordsBean.
         */
        void introductionSuccess(ArrayList<IntroductionKeyBean.DataBean.RecordsBean> introductions);

        void failed(String code);
    }

    /**
     * getIntroduction takes the same arguments as ParkModel's getTypeKey: a body, a classify id
     * and a page.
     */
    interface ServiceModel extends IBaseModel {

        /**
         * 轮播图
         *
         * @return 轮播图信息
         */
        Observable<BannerBean> getBanner();

        /**
         * 服务二级类型
         *
         * @return 二级类型
         */
        Observable<IntroductionKeyBean> getIntroduction(IntroductionBody introductionBody, int classify, int page);

    }

    /**
     * As with every BasePresenter subclass, concrete versions also provide getModel and onStart.
     */
    public abstract class ServicePresenter extends BasePresenter<ServiceModel, ServiceView> {
        /**
         * 获取轮播图信息
         */
        public abstract void getBanner();

        /**
         * 获取服务二级类型
         */
        public abstract void getIntroduction(IntroductionBody introductionBody, int classify, int page);


    }
}
