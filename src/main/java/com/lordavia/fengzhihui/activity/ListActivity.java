/*
 * Lists articles for either a classification id or an effect module, both read from the launching
 * intent, and shows the banners of that module above them. initData starts two independent
 * requests through Retrofit and RxJava; each appends its results to the list its adapter was built
 * on and then notifies the adapter. Tapping an item opens EventDetailActivity for the summit and
 * group activity modules and DetailActivity for every other module, passing the article id.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.AppBannerAdapter;
import com.lordavia.fengzhihui.adapter.rvadapter.ListValueAdapter;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseActivity;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;
import com.lordavia.fengzhihui.utils.UIProportionalUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class ListActivity extends BaseActivity {

    /**
     * Classification id from the "id" extra; when it is set, it takes precedence over the module
     * in the article query.
     */
    private String id;
    private Banner mBanner;
    /**
     * Read from the "effectmoduleType" extra and 0 when absent; it drives the banner query, the
     * article query when no id is given, and which detail screen opens.
     */
    private int effectmoduleType;
    private RecyclerView mRecyclerView;
    private ArrayList<BannerBean.DataBean> mBannerBean;
    private ArrayList<IntroductionValueBean.DataBean.RecordsBean> mRecordsBeans;
    private AppBannerAdapter mAppBannerAdapter;
    private ListValueAdapter mListValueAdapter;
    private CardView mCardLayout;

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        id = getIntent().getStringExtra("id");
        effectmoduleType = getIntent().getIntExtra("effectmoduleType", 0);
        mRecordsBeans = new ArrayList<>();
        mBannerBean = new ArrayList<>();
        mRecyclerView = findViewById(R.id.list_rv);
        mBanner = findViewById(R.id.list_banner);
        mCardLayout = findViewById(R.id.banner_layout);
        mAppBannerAdapter = new AppBannerAdapter(mBannerBean, this);
        mBanner.setAdapter(mAppBannerAdapter);
        mBanner.setIndicator(new CircleIndicator(this));
        // The adapter and mRecordsBeans share one list, so records added in initData appear after
        // notifyDataSetChanged.
        mListValueAdapter = new ListValueAdapter(R.layout.item_home_park, mRecordsBeans);
        mRecyclerView.setAdapter(mListValueAdapter);
        mListValueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local id belongs to the tapped article, not to the classification id held
                // in the field of the same name.
                String id = mRecordsBeans.get(position).getId();
                // Module types other than the two activity types, including the default 0, fall
                // through to DetailActivity.
                if (effectmoduleType == Constant.CLASSIFY_EFFECTMODULE_SUMMIT_ACTIVITIES || effectmoduleType == Constant.CLASSIFY_EFFECTMODULE_GROUP_ACTIVITIES){
                    startActivity(new Intent(getBaseContext(), EventDetailActivity.class).putExtra("id", id));
                }else {
                    startActivity(new Intent(getBaseContext(), DetailActivity.class).putExtra("id", id));
                }
            }
        });
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_list;
    }

    @Override
    protected void initData() {
        ArticlesBody body = new ArticlesBody();
        // A null or empty id falls back to the module; for example, with no "id" extra and
        // effectmoduleType 3, "3" is sent as the effect module.
        if (id != null && !id.isEmpty()) {
            body.setClassifyId(id);
        } else {
            body.setEffectModule(String.valueOf(effectmoduleType));
        }
        // The arguments 50 and 1 are passed to getFindAllArticlesByID as given, and compose
        // applies the scheduler transformer from RxHelper.
        Observable<IntroductionValueBean> data = RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getFindAllArticlesByID(body, 50, 1)
                .compose(RxHelper.rxSchedulerHelper());
        // The subscription is handed to rxUtils from the base class; on error only the exception
        // message is shown as a toast.
        rxUtils.register(data.subscribe(new Consumer<IntroductionValueBean>() {
            @Override
            public void accept(IntroductionValueBean bean) throws Exception {
                // Records are appended, not replaced, so they add to whatever the list already
                // holds.
                mRecordsBeans.addAll(bean.getData().getRecords());
                mListValueAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showShort(e.getMessage());
            }
        }));

        // The banner request takes the module as an int, while the article request sent it as a
        // string.
        Observable<BannerBean> banner = RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getAppBanner(effectmoduleType)
                .compose(RxHelper.rxSchedulerHelper());
        rxUtils.register(banner.subscribe(new Consumer<BannerBean>() {
            @Override
            public void accept(BannerBean bannerBean) throws Exception {
                mBannerBean.addAll(bannerBean.getData());
                mAppBannerAdapter.notifyDataSetChanged();
                // The card around the banner is resized through UIProportionalUtils only when at
                // least one banner arrived; with none, it keeps its layout size.
                if (mBannerBean.size() > 0) {
                    LinearLayout.LayoutParams params = UIProportionalUtils.adaptationCardView(ListActivity.this, mCardLayout);
                    mCardLayout.setLayoutParams(params);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                ToastUtils.showShort(e.getMessage());
            }
        }));
    }

    public void onBackClick(View view) {
        finish();
    }

}
