/*
 * Supplies the home screen's data: a fixed local list of six shortcut tiles, the home banner, and
 * per-category article lists. getBaseIntroduction first fetches a page of categories and then
 * requests each category's articles. For each category it emits one single-entry map from the
 * category to its articles, so the caller receives several maps and must merge them. Because the
 * chain uses flatMap, those maps may arrive in a different order from the categories.
 */
package com.lordavia.fengzhihui.model;

import android.os.SystemClock;

import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseModel;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.FastBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.bean.RecordsBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.HomeContract;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeModel extends BaseModel implements HomeContract.HomeModel {

    public static HomeModel getInstance() {
        return new HomeModel();
    }

    @Override
    public Observable<ArrayList<FastBean>> initHomeType() {
        // Each tile carries its Constant.TYPE_ code, by which the home screen opens its section;
        // keep the codes unique when adding tiles.
        ArrayList<FastBean> fastList = new ArrayList<>();
        fastList.add(new FastBean("峰会简介", R.drawable.fast_introduction, Constant.TYPE_INTRODUCTION));
        fastList.add(new FastBean("会员中心", R.drawable.fast_vip, Constant.TYPE_VIP));
        fastList.add(new FastBean("园区基地", R.drawable.fast_base, Constant.TYPE_BASE));
        fastList.add(new FastBean("峰会活动", R.drawable.fast_activity, Constant.TYPE_ACTIVITY));
        fastList.add(new FastBean("小组活动", R.drawable.fast_group, Constant.TYPE_GROUP));
        fastList.add(new FastBean("专业服务", R.drawable.fast_service, Constant.TYPE_SERVICE));
        // Observable.just emits the whole list as one item and completes; nothing here touches the
        // network.
        return Observable.just(fastList);
    }

    @Override
    public Observable<BannerBean> getBanner() {
        // The home module's banner; the other screens ask for their own module's.
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getAppBanner(Constant.CLASSIFY_EFFECTMODULE_HOME)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>>> getBaseIntroduction(IntroductionBody body, int pageNum, int pageSize) {
        return RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getIntroduction(body, pageNum, pageSize)
                .flatMap(new Function<IntroductionKeyBean, ObservableSource<IntroductionKeyBean.DataBean.RecordsBean>>() {
                    @Override
                    public ObservableSource<IntroductionKeyBean.DataBean.RecordsBean> apply(IntroductionKeyBean introductionBean) throws Exception {
                        // Splits the category page into one emission per category. An empty
                        // records list completes with no maps, while a null data or records value
                        // throws and errors the stream.
                        return Observable.fromIterable(introductionBean.getData().getRecords());
                    }
                })
                .flatMap(new Function<IntroductionKeyBean.DataBean.RecordsBean, ObservableSource<HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>>>>() {
                    @Override
                    public ObservableSource<HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>>> apply(IntroductionKeyBean.DataBean.RecordsBean recordsBean) throws Exception {
                        ArticlesBody articlesBody = new ArticlesBody();
                        // Only classifyId is set, so the request names this category and leaves
                        // effectModule null.
                        articlesBody.setClassifyId(recordsBean.getId());
                        // The category is copied into the app's own RecordsBean, which becomes the
                        // map key. How RecordsBean defines equals and hashCode decides whether two
                        // keys collide when the caller merges the maps.
                        Observable<RecordsBean> record = Observable.just(new RecordsBean(recordsBean.getId(), recordsBean.getName()));
                        // Pauses 500 ms on the io thread before each article request to spread the
                        // calls out; with 6 categories this adds at least 3 s. SystemClock.sleep is
                        // not interrupted when the home screen disposes the load.
                        SystemClock.sleep(500);
                        Observable<IntroductionValueBean> dataBeanObservable = RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                                .getFindAllArticlesByID(articlesBody, 50, 1)
                                .compose(RxHelper.rxSchedulerHelper());
                        // zip pairs the single category item with the single article reply, so
                        // each category yields one map. If any one article request fails, the
                        // whole stream errors and no further maps arrive.
                        return Observable.zip(record, dataBeanObservable, (bean1, bean2) -> {
                            HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> mHashMap = new HashMap<>();
                            // A reply whose getData() is null throws here inside zip, which also
                            // errors the stream.
                            mHashMap.put(bean1, bean2.getData().getRecords());
                            return mHashMap;
                        });
                    }
                })
                .compose(RxHelper.rxSchedulerHelper());
    }

}
