/*
 * Groups the types for home screen data: the model supplies banners, a list of home types and a
 * map from categories to their records, and the view receives each through its own success
 * callback or through failed.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.FastBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.bean.RecordsBean;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;

public interface HomeContract {

    interface HomeView extends IBaseActivity {
        void bannerSuccess(ArrayList<BannerBean.DataBean> banners);

        /**
         * The key is the bean package RecordsBean, a different class from the nested
         * IntroductionValueBean.DataBean.RecordsBean in the values, so lookups rely on its equals
         * and hashCode, and HashMap gives the categories no fixed order.
         */
        void introductionSuccess(HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> introduction);

        void typeSuccess(ArrayList<FastBean> types);

        void failed(String code);
    }

    /**
     * getBaseIntroduction emits the map already grouped and takes page and pageSize along with the
     * body, while initHomeType needs no input.
     */
    interface HomeModel extends IBaseModel {

        /**
         * 轮播图
         *
         * @return 轮播图信息
         */
        Observable<BannerBean> getBanner();

        /**
         * 首页-类别
         *
         * @return 初始化类别
         */
        Observable<ArrayList<FastBean>> initHomeType();

        /**
         * 首页信息
         *
         * @return records key:分类名 value：分类下的信息
         */
        Observable<HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>>> getBaseIntroduction(IntroductionBody introductionBody, int page, int pageSize);
    }

    public abstract class HomePresenter extends BasePresenter<HomeModel, HomeView> {
        /**
         * 获取轮播图信息
         */
        public abstract void getBanner();

        /**
         * 获取首页信息
         */
        public abstract void getBaseIntroduction(IntroductionBody introductionBody, int page, int pageSize);

        /**
         * 初始化首页类型
         */
        public abstract void initHomeType();
    }
}
