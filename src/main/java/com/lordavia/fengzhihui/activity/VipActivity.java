/*
 * Lists member-only categories and opens a ListActivity for the chosen one. initView builds the
 * RecyclerView, its adapter over mVipBean and the click handler. initData then requests categories
 * tagged with the VIP effect module and appends the returned records to mVipBean, so initView has
 * to run first.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.adapter.rvadapter.VipAdapter;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseActivity;
import com.lordavia.fengzhihui.bean.IntroductionKeyBean;
import com.lordavia.fengzhihui.common.Constant;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 会员专享页面
 **/
public class VipActivity extends BaseActivity {

    /**
     * Backing list of VipAdapter; click positions index into it.
     */
    private ArrayList<IntroductionKeyBean.DataBean.RecordsBean> mVipBean;
    private RecyclerView mVipRv;
    private VipAdapter mVipAdapter;

    @Override
    protected void initData() {

        IntroductionBody introductionBody = new IntroductionBody();
        introductionBody.setEffectModule(Constant.CLASSIFY_EFFECTMODULE_VIP);

        // Registered with rxUtils like the other screens' requests. Returned records are appended
        // to mVipBean, so the list grows rather than being replaced.
        rxUtils.register(RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getIntroduction(introductionBody, 20, 1)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<IntroductionKeyBean>() {
                    @Override
                    public void accept(IntroductionKeyBean introductionKeyBean) throws Exception {
                        mVipBean.addAll(introductionKeyBean.getData().getRecords());
                        mVipAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure leaves the list as it was and only shows the message.
                        ToastUtils.showShort(throwable.getMessage());
                    }
                }));

        mVipAdapter.notifyDataSetChanged();
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();

        mVipBean = new ArrayList<>();
        mVipRv = findViewById(R.id.vip_rv);
        mVipAdapter = new VipAdapter(R.layout.item_vip, mVipBean);
        mVipRv.setAdapter(mVipAdapter);

        //item 跳转
        mVipAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // The position indexes mVipBean, the same list the adapter shows, so the id belongs to
            // the tapped row.
            String id = mVipBean.get(position).getId();

            // The VIP effect module is sent with the id as "effectmoduleType", so ListActivity
            // receives both the category and the module it came from.
            startActivity(new Intent(getBaseContext(), ListActivity.class).putExtra("id", id).putExtra("effectmoduleType", Constant.CLASSIFY_EFFECTMODULE_VIP));

        });

    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_vip;
    }
}
