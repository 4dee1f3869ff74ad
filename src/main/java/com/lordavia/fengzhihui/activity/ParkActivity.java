/*
 * Shows a banner carousel above two tabbed pages, ParkFragment and ParkBaseFragment, which radio
 * buttons switch between. initMVPView builds the views, lists and adapters, and initMVPData then
 * fills the fragment list and asks the presenter for banners and category records. The presenter
 * answers through bannerSuccess, typeSuccess or failed. Banners are appended to the list the
 * banner adapter shares. The first two category records give each fragment the id it loads and
 * each radio button its label.
 */
package com.lordavia.fengzhihui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.AppBannerAdapter;
import com.lordavia.fengzhihui.adapter.FragmentAdapter;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.ParkContract;
import com.lordavia.fengzhihui.fragment.ParkBaseFragment;
import com.lordavia.fengzhihui.fragment.ParkFragment;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.presenter.ParkPresenter;
import com.lordavia.fengzhihui.ui.NoScrollViewPager;
import com.lordavia.fengzhihui.utils.UIProportionalUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;

/**
 * 孵化器或产业园
 **/

public class ParkActivity extends BaseMvpActivity<ParkPresenter> implements ParkContract.ParkView {


    /**
     * Backing list handed to AppBannerAdapter; bannerSuccess appends to it in place, so the
     * adapter sees the new items after a notify.
     */
    private ArrayList<BannerBean.DataBean> mBannerBean;
    private Banner mBanner;
    private AppBannerAdapter mAppBannerAdapter;
    private CardView mCardLayout;
    private RadioGroup mGroupButton;
    private NoScrollViewPager mViewPager;
    /**
     * Pages of the view pager, in tab order: index 0 is ParkFragment and index 1 is
     * ParkBaseFragment.
     */
    private ArrayList<Fragment> mFragment;
    private FragmentAdapter mFragmentAdapter;
    private RadioButton mParkBase;
    private RadioButton mParkGarden;

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public void startActivity() {

    }

    /**
     * Relies on initMVPView having created mFragment and mFragmentAdapter first. Adding both
     * fragments and then notifying the adapter makes the pager show two pages.
     */
    @Override
    protected void initMVPData() {
        ParkFragment parkFragment = new ParkFragment();
        mFragment.add(parkFragment);

        ParkBaseFragment parkBaseFragment = new ParkBaseFragment();
        mFragment.add(parkBaseFragment);

        mFragmentAdapter.notifyDataSetChanged();

        mPresenter.getBanner();

        IntroductionBody introductionBody = new IntroductionBody();
        // Tags the request with the BASE effect module; the records it returns reach typeSuccess.
        introductionBody.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_BASE);
        mPresenter.getParkType(introductionBody, 2, 1);

    }

    @Override
    protected void initMVPView() {

        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();

        mBannerBean = new ArrayList<>();
        mFragment = new ArrayList<>();
        mBanner = findViewById(R.id.park_banner);
        mGroupButton = findViewById(R.id.park_group);
        mViewPager = findViewById(R.id.park_vp);
        mParkBase = findViewById(R.id.park_base);
        mParkGarden = findViewById(R.id.park_park);
        mCardLayout = findViewById(R.id.banner_layout);

        mAppBannerAdapter = new AppBannerAdapter(mBannerBean, this);
        mBanner.setAdapter(mAppBannerAdapter);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragment);
        mViewPager.setAdapter(mFragmentAdapter);


        mBanner.setIndicator(new CircleIndicator(this));

        // Child i of the radio group selects page i, so the order of buttons in the layout must
        // match the order in which initMVPData adds the fragments.
        int childCount = mGroupButton.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Copies the loop index because the lambda can only capture an effectively final
            // variable.
            final int index = i;
            mGroupButton.getChildAt(i).setOnClickListener(v -> mViewPager.setCurrentItem(index));
        }


    }


    @Override
    public BasePresenter initPresenter() {
        return ParkPresenter.newInstance();
    }

    @Override
    public void bannerSuccess(ArrayList<BannerBean.DataBean> bannerBean) {
        mBannerBean.addAll(bannerBean);
        mAppBannerAdapter.notifyDataSetChanged();
        // With no banners nothing else changes. Otherwise the carousel starts at the first item
        // and the card takes the layout params computed by UIProportionalUtils.
        if (mBannerBean.size() > 0) {
            mBanner.setCurrentItem(0);
            LinearLayout.LayoutParams layoutParams = UIProportionalUtils.adaptationCardView(this, mCardLayout);
            mCardLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Reads the first two records, so the list must hold at least two. Record 0 gives ParkFragment
     * its id to reload and labels the park_base button. Record 1 does the same for
     * ParkBaseFragment and the park_park button. The casts depend on the fragment order set in
     * initMVPData.
     */
    @Override
    public void typeSuccess(ArrayList<IntroductionKeyBean.DataBean.RecordsBean> typeBean) {
        ((ParkFragment) mFragment.get(0)).reloadData(typeBean.get(0).getId());
        ((ParkBaseFragment)mFragment.get(1)).reloadData(typeBean.get(1).getId());
        mParkBase.setText(typeBean.get(0).getName());
        mParkGarden.setText(typeBean.get(1).getName());
    }

    @Override
    public void failed(String msg) {
        // Shows the presenter's error message as a short toast.
        ToastUtils.showShort(msg);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_park;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }
}
