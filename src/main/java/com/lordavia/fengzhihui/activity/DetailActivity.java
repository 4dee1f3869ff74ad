/*
 * Fetches one article by the id in the "id" extra and shows its title and HTML detail. initData
 * registers the request with rxUtils, so BaseActivity cancels it in onDestroy. An answer whose
 * success flag is true goes to show; otherwise the server's message, or the error's message, is
 * toasted. show is protected so EventDetailActivity can add its enroll button after the title and
 * content are set.
 */
package com.lordavia.fengzhihui.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseActivity;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

/**
 * 文章详情界面: the article of the "id" extra, its title and its HTML detail.
 */
public class DetailActivity extends BaseActivity {

    /**
     * Both views are looked up in initView, which BaseActivity runs before initData, so they exist
     * by the time the answer arrives.
     */
    private TextView mTitle;
    private TextView mContent;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        mTitle = findViewById(R.id.detail_title);
        mContent = findViewById(R.id.detail_content);
    }

    @Override
    protected void initData() {
        rxUtils.register(RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getEssayDetail(getIntent().getStringExtra("id"))
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                    if (bean.isSuccess()) {
                        show(bean.getData());
                    } else {
                        ToastUtils.showShort(bean.getMesg());
                    }
                }, e -> ToastUtils.showShort(e.getMessage())));
    }

    protected void show(IntroductionValueBean.DataBean.RecordsBean essay) {
        mTitle.setText(essay.getTitle());
        // With a null detail RichText is not called, so the content view keeps what the layout
        // gives it; the title is still set.
        if (essay.getDetail() != null)
            RichText.from(essay.getDetail())
                    .autoPlay(true)
                    .scaleType(ImageHolder.ScaleType.fit_xy)
                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                    .into(mContent);
    }

    public void onBackClick(View view) {
        finish();
    }
}
