/*
 * Groups the types for loading a page of article records for one classification: the model returns
 * an IntroductionValueBean observable, and the view's success gets its nested record list.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface ParkGardenContract {
    interface ParkGardenView extends IBaseActivity {

        void success(ArrayList<IntroductionValueBean.DataBean.RecordsBean> records);

        void failed(String code);
    }

    /**
     * getFindAllArticlesByID takes an ArticlesBody, not the IntroductionBody used by the other
     * contracts, plus classify and page.
     */
    interface ParkGardenModel extends IBaseModel {

        /**
         * 介绍详情信息列表
         *
         * @return 详情信息列表
         */
        Observable<IntroductionValueBean> getFindAllArticlesByID(ArticlesBody articlesBody, int classify, int page);
    }

    public abstract class ParkGardenPresenter extends BasePresenter<ParkGardenModel, ParkGardenView> {

        /**
         * 获取详情
         */
        public abstract void getFindAllArticlesByID(ArticlesBody articlesBody, int classify, int page);
    }
}
