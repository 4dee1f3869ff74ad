/*
 * Shows the app introduction: on start it asks the presenter for banner images and for the article
 * of the introduction module, and the presenter answers through bannerSuccess, detailSuccess or
 * failed. Banner items are appended to the list the adapter was built on. Only the first returned
 * article is shown, as an image and rich text.
 */
package com.lordavia.fengzhihui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.AppBannerAdapter;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.IntroductionContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.presenter.IntroductionPresenter;
import com.lordavia.fengzhihui.utils.UIProportionalUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

public class IntroductionActivity extends BaseMvpActivity<IntroductionPresenter> implements IntroductionContract.IntroductionView {

    private Banner mBanner;
    private AppBannerAdapter mAppBannerAdapter;
    /**
     * Shared with mAppBannerAdapter, so adding to this list and notifying the adapter is how new
     * banners reach the view.
     */
    private ArrayList<BannerBean.DataBean> mBannerBean;
    private TextView mIntroContent;
    private ImageView mIntroIcon;

    @Override
    protected void initView() {

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_introduction;
    }

    @Override
    protected void initData() {

    }

    @Override
    public void startActivity() {

    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void initMVPData() {
        mPresenter.getBanner();
        IntroductionBody body = new IntroductionBody();
        // The module constant selects which articles the presenter asks for; here it is the
        // introduction module.
        body.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_INTRODUCTION);
        mPresenter.getIntroductionDetail(body);
    }

    @Override
    protected void initMVPView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        mBannerBean = new ArrayList<>();
        mBanner = findViewById(R.id.introduction_banner);
        mIntroContent = findViewById(R.id.intro_content);
        mIntroIcon = findViewById(R.id.intro_icon);
        mAppBannerAdapter = new AppBannerAdapter(mBannerBean, this);
        mBanner.setAdapter(mAppBannerAdapter);
        mBanner.setIndicator(new CircleIndicator(this));
    }

    @Override
    public void failed(String s) {
        ToastUtils.showShort(s);
    }

    @Override
    public void bannerSuccess(ArrayList<BannerBean.DataBean> bannerBean) {
        // addAll appends, so banners from any further call are added after the existing ones.
        mBannerBean.addAll(bannerBean);
        mAppBannerAdapter.notifyDataSetChanged();
        // The banner is resized through UIProportionalUtils, and starts from its first item, only
        // when it has at least one item.
        if (mBannerBean.size() > 0) {
            mBanner.setCurrentItem(0);
            LinearLayout.LayoutParams params = UIProportionalUtils.adaptationBanner(this, mBanner);
            mBanner.setLayoutParams(params);
        }
    }

    @Override
    public void detailSuccess(ArrayList<IntroductionValueBean.DataBean.RecordsBean> recordsBean) {
        // Only the first record is used; an empty list shows a "stay tuned" toast instead.
        if (recordsBean.size() > 0) {
            // An empty image URL hides the icon view; the URL is passed through
            // MyApplication.getImageUrl before it is loaded.
            if (recordsBean.get(0).getImageUrl().isEmpty()) {
                mIntroIcon.setVisibility(View.GONE);
            }
            Glide.with(getBaseContext()).load(MyApplication.getImageUrl(recordsBean.get(0).getImageUrl())).into(mIntroIcon);
            // The detail text is rendered by RichText into the TextView, with autoPlay on and
            // embedded images scaled by fit_xy.
            RichText.from(recordsBean.get(0).getDetail())
                    .autoPlay(true)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(mIntroContent);
        } else {
            ToastUtils.showShort("敬请期待");
        }
    }

    @Override
    public BasePresenter initPresenter() {
        return IntroductionPresenter.newInstance();
    }

}
