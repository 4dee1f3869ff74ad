/*
 * Shows a banner carousel above a list of service categories. initMVPView creates the lists,
 * adapters and views. initMVPData then asks the presenter for banners and for categories tagged
 * with the SERVICE effect module, and wires item clicks. The presenter's bannerSuccess and
 * introductionSuccess append into the same lists the adapters were built with. A click opens
 * PolicyDetailActivity for the chosen category.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.AppBannerAdapter;
import com.lordavia.fengzhihui.adapter.rvadapter.ServiceKeyAdapter;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.ServiceContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.presenter.ServicePresenter;
import com.lordavia.fengzhihui.utils.UIProportionalUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * 服务模块
 **/
public class ServiceActivity extends BaseMvpActivity<ServicePresenter> implements ServiceContract.ServiceView {

    private ArrayList<BannerBean.DataBean> mBannerBean;
    private AppBannerAdapter mAppBannerAdapter;
    private ServiceKeyAdapter mServiceKeyAdapter;
    private RecyclerView mServiceRv;
    /**
     * Backing list of ServiceKeyAdapter. Click positions index into it, so it should change only
     * together with a notify on that adapter.
     */
    private ArrayList<IntroductionKeyBean.DataBean.RecordsBean> mRecordsBeans;
    private Banner mBanner;
    private CardView mCardLayout;

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void startActivity() {


    }

    /**
     * Relies on initMVPView having created mServiceKeyAdapter and mRecordsBeans before the
     * listener is attached.
     */
    @Override
    protected void initMVPData() {

        mPresenter.getBanner();

        IntroductionBody introductionBody = new IntroductionBody();
        introductionBody.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_SERVICE);
        mPresenter.getIntroduction(introductionBody, 20, 1);

        // Fires for clicks on an item's child views. The position indexes mRecordsBeans, the same
        // list the adapter displays, so the record and the row match.
        mServiceKeyAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            String id = mRecordsBeans.get(position).getId();
            // Sends the record id as the "id" extra, which PolicyDetailActivity uses as the
            // classify id of its article request.
            startActivity(new Intent(getBaseContext(),PolicyDetailActivity.class).putExtra("id",id));
        });

    }

    @Override
    protected void initMVPView() {

        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();

        mBannerBean = new ArrayList<>();
        mRecordsBeans = new ArrayList<>();

        mBanner = findViewById(R.id.service_banner);
        mServiceRv = findViewById(R.id.service_rv);
        mCardLayout = findViewById(R.id.banner_layout);

        mAppBannerAdapter = new AppBannerAdapter(mBannerBean, this);
        mServiceKeyAdapter = new ServiceKeyAdapter(R.layout.item_service_key_layout, mRecordsBeans);
        mServiceRv.setAdapter(mServiceKeyAdapter);

        mBanner.setAdapter(mAppBannerAdapter);
        mBanner.setIndicator(new CircleIndicator(this));
    }

    @Override
    public void bannerSuccess(ArrayList<BannerBean.DataBean> bannerBean) {
        mBannerBean.addAll(bannerBean);
        mAppBannerAdapter.notifyDataSetChanged();
        // Only a non-empty banner list moves the carousel to the first item and resizes the card
        // through UIProportionalUtils; otherwise the card keeps its layout size.
        if (mBannerBean.size() > 0) {
            mBanner.setCurrentItem(0);
            LinearLayout.LayoutParams layoutParams = UIProportionalUtils.adaptationCardView(this, mCardLayout);
            mCardLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Appends rather than replaces, then notifies the adapter so that the new rows and their click
     * positions appear together.
     */
    @Override
    public void introductionSuccess(ArrayList<IntroductionKeyBean.DataBean.RecordsBean> introductionBean) {
        mRecordsBeans.addAll(introductionBean);
        mServiceKeyAdapter.notifyDataSetChanged();
    }


    @Override
    public BasePresenter initPresenter() {
        return ServicePresenter.newInstance();
    }

    @Override
    public void failed(String msg) {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_service;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
