/*
 * Builds the home tab from three requests the presenter starts in initData: banner slides,
 * shortcut tiles, and articles grouped by home category. Each answer comes back through a view
 * callback: bannerSuccess and typeSuccess add to lists the adapters already hold, while
 * introductionSuccess inflates a new section per category into home_sections. Tile taps go through
 * openType to a screen chosen by tile type; section names open ListActivity and articles open
 * DetailActivity, each with an "id" extra.
 */
package com.lordavia.fengzhihui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.activity.DetailActivity;
import com.lordavia.fengzhihui.activity.IntroductionActivity;
import com.lordavia.fengzhihui.activity.ListActivity;
import com.lordavia.fengzhihui.activity.ParkActivity;
import com.lordavia.fengzhihui.activity.ServiceActivity;
import com.lordavia.fengzhihui.activity.VipActivity;
import com.lordavia.fengzhihui.adapter.AppBannerAdapter;
import com.lordavia.fengzhihui.adapter.rvadapter.FastAdapter;
import com.lordavia.fengzhihui.adapter.rvadapter.IntroductionAdapter;
import com.lordavia.fengzhihui.base.BaseMvpFragment;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.BannerBean;
import com.lordavia.fengzhihui.bean.FastBean;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.bean.RecordsBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.contract.HomeContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.presenter.HomePresenter;
import com.lordavia.fengzhihui.utils.UIProportionalUtils;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Home tab: the module-1 banner, the shortcut tiles, and one section per home category with its
 * articles.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.HomeView {

    private Banner mBanner;
    private AppBannerAdapter mAppBannerAdapter;
    private ArrayList<BannerBean.DataBean> mBannerBean;
    private ArrayList<FastBean> mFastBeans;
    private FastAdapter mFastAdapter;
    private LinearLayout mSections;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(View view) {
        // The lists are created before their adapters, which keep these same lists, so a later
        // addAll plus a notify is enough to show new items.
        mBannerBean = new ArrayList<>();
        mFastBeans = new ArrayList<>();
        mBanner = view.findViewById(R.id.home_banner);
        mSections = view.findViewById(R.id.home_sections);
        mAppBannerAdapter = new AppBannerAdapter(mBannerBean, getContext());
        mBanner.setAdapter(mAppBannerAdapter);
        mBanner.setIndicator(new CircleIndicator(getContext()));
        mFastAdapter = new FastAdapter(R.layout.item_vip, mFastBeans);
        RecyclerView fastRv = view.findViewById(R.id.home_fast_rv);
        fastRv.setAdapter(mFastAdapter);
        // The position indexes mFastBeans, the list the adapter shows, so a tap maps to that
        // tile's type.
        mFastAdapter.setOnItemChildClickListener((adapter, v, position) -> openType(mFastBeans.get(position).getType()));
    }

    /**
     * A type that matches no case does nothing; TYPE_ACTIVITY and TYPE_GROUP both open
     * ListActivity and differ only in the effectmoduleType extra.
     */
    private void openType(int type) {
        switch (type) {
            case Constant.TYPE_INTRODUCTION:
                startActivity(new Intent(getContext(), IntroductionActivity.class));
                break;
            case Constant.TYPE_VIP:
                startActivity(new Intent(getContext(), VipActivity.class));
                break;
            case Constant.TYPE_BASE:
                startActivity(new Intent(getContext(), ParkActivity.class));
                break;
            case Constant.TYPE_ACTIVITY:
                startActivity(new Intent(getContext(), ListActivity.class).putExtra("effectmoduleType", Constant.CLASSIFY_EFFECTMODULE_SUMMIT_ACTIVITIES));
                break;
            case Constant.TYPE_GROUP:
                startActivity(new Intent(getContext(), ListActivity.class).putExtra("effectmoduleType", Constant.CLASSIFY_EFFECTMODULE_GROUP_ACTIVITIES));
                break;
            case Constant.TYPE_SERVICE:
                startActivity(new Intent(getContext(), ServiceActivity.class));
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Each callback below touches only its own views, so it does not matter which of the three
        // answers arrives first.
        mPresenter.getBanner();
        mPresenter.initHomeType();
        IntroductionBody body = new IntroductionBody();
        body.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_HOME);
        mPresenter.getBaseIntroduction(body, 20, 1);
    }

    @Override
    public void bannerSuccess(ArrayList<BannerBean.DataBean> banners) {
        // Slides are appended to the list the banner adapter holds, not swapped in as a new list.
        mBannerBean.addAll(banners);
        mAppBannerAdapter.notifyDataSetChanged();
        // The banner is resized through UIProportionalUtils only when there is at least one slide;
        // with an empty answer its layout params stay as inflated.
        if (mBannerBean.size() > 0) {
            mBanner.setLayoutParams(UIProportionalUtils.adaptationBanner(getContext(), mBanner));
        }
    }

    /**
     * Each map holds one category; its section is added below those already shown.
     */
    @Override
    public void introductionSuccess(HashMap<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> introduction) {
        // If a map carries several entries, sections follow HashMap iteration order, not the order
        // the categories were put in.
        for (Map.Entry<RecordsBean, ArrayList<IntroductionValueBean.DataBean.RecordsBean>> entry : introduction.entrySet()) {
            // Inflating with mSections as parent but without attaching gives the section layout
            // params from that parent; addView below then adds it exactly once.
            View section = LayoutInflater.from(getContext()).inflate(R.layout.item_home_section, mSections, false);
            TextView name = section.findViewById(R.id.section_name);
            name.setText(entry.getKey().getName());
            // entry is a fresh variable on each pass, so every section's name opens its own
            // category id in ListActivity.
            name.setOnClickListener(v -> startActivity(new Intent(getContext(), ListActivity.class).putExtra("id", entry.getKey().getId())));
            ArrayList<IntroductionValueBean.DataBean.RecordsBean> records = entry.getValue();
            // Each section gets its own adapter over its own records list, and the click lambda
            // reads that same list, so position 2 in the second section opens that section's third
            // article.
            IntroductionAdapter adapter = new IntroductionAdapter(R.layout.item_home_park, records);
            adapter.setOnItemChildClickListener((a, v, position) -> startActivity(new Intent(getContext(), DetailActivity.class).putExtra("id", records.get(position).getId())));
            RecyclerView recyclerView = section.findViewById(R.id.section_rv);
            recyclerView.setAdapter(adapter);
            mSections.addView(section);
        }
    }

    @Override
    public void typeSuccess(ArrayList<FastBean> types) {
        // Tiles are appended after any already shown.
        mFastBeans.addAll(types);
        mFastAdapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String code) {
        // The text is toasted as given.
        ToastUtils.showShort(code);
    }

    @Override
    public void startActivity() {

    }

    @Override
    public BasePresenter initPresenter() {
        return HomePresenter.newInstance();
    }
}
