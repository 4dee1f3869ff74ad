/*
 * Groups the types for a screen showing banners and the second-level types of one classification:
 * the model returns BannerBean and IntroductionKeyBean observables, and the view receives their
 * nested lists.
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

public interface ParkContract {

    interface ParkView extends IBaseActivity {
        void bannerSuccess(ArrayList<BannerBean.DataBean> banners);

        void typeSuccess(ArrayList<IntroductionKeyBean.DataBean.RecordsBean> types);

        void failed(String code);
    }

    /**
     * getTypeKey takes a classify id and a page along with the body, but no page size.
     */
    interface ParkModel extends IBaseModel {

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
        Observable<IntroductionKeyBean> getTypeKey(IntroductionBody introductionBody, int classify, int page);

    }

    /**
     * The presenter names this call getParkType while the model names it getTypeKey, and their
     * parameters match.
     */
    public abstract class ParkPresenter extends BasePresenter<ParkModel, ParkView> {
        /**
         * 获取轮播图信息
         */
        public abstract void getBanner();

        /**
         * 获取服务二级类型
         */
        public abstract void getParkType(IntroductionBody introductionBody, int classify, int page);
    }
}
