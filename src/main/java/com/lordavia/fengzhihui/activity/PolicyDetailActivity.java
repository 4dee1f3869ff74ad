/*
 * Shows one policy article. initView reads the "id" extra and binds the views, then initData asks
 * ApiStore for articles under that classify id and fills the screen from the first record
 * returned. The article body is rendered as rich text. An enroll button appears only when the
 * record allows applying, and it opens EnrollmentActivity for that article.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.api.ApiStore;
import com.lordavia.fengzhihui.base.BaseActivity;
import com.lordavia.fengzhihui.bean.IntroductionValueBean;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.utils.RetrofitUtils;
import com.lordavia.fengzhihui.utils.RxHelper;
import com.zzhoujay.richtext.ImageHolder;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;

/**
 * 政策详情界面
 **/

public class PolicyDetailActivity extends BaseActivity {

    /**
     * Classify id passed in the "id" extra, for example by ServiceActivity. initData reads it, so
     * initView must have set it first.
     */
    private String id;
    private TextView mChildTitle;
    private TextView mContent;
    private TextView mTitle;
    private Button mEnroll;

    @Override
    protected void initData() {
        ArticlesBody articlesBody = new ArticlesBody();
        articlesBody.setClassifyId(id);
        rxUtils.register(RetrofitUtils.client(MyApplication.getBaseUrl(), ApiStore.class)
                .getFindAllArticlesByID(articlesBody, 1, 1)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {

                    // An unsuccessful response leaves the layout untouched, and so does an empty
                    // record list further down.
                    if (!bean.isSuccess()) return;

                    ArrayList<IntroductionValueBean.DataBean.RecordsBean> records = bean.getData().getRecords();

                    if (records.size() > 0) {
                        // Only the first record is used, and its title fills both the page title
                        // and the child title.
                        IntroductionValueBean.DataBean.RecordsBean recordsBean = records.get(0);
                        mChildTitle.setText(recordsBean.getTitle());
                        mTitle.setText(recordsBean.getTitle());
                        // A null detail leaves the content view as laid out rather than handing
                        // null to RichText.
                        if (recordsBean.getDetail() != null)
                            RichText.from(recordsBean.getDetail())
                                    .autoPlay(true)
                                    .scaleType(ImageHolder.ScaleType.fit_xy)
                                    .size(Integer.MAX_VALUE, Integer.MIN_VALUE)
                                    .into(mContent);

                        // A flag of 0 hides the button. Any other value shows it and wires the
                        // click.
                        if (recordsBean.getApplyFunctionFlag() == 0) {
                            mEnroll.setVisibility(View.GONE);
                        } else {
                            mEnroll.setVisibility(View.VISIBLE);
                            mEnroll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Passes the record's id as "essayid" and its effect module as
                                    // "effectmodule". The listener captures recordsBean, so a
                                    // click always refers to the record on screen.
                                    startActivity(new Intent(getBaseContext(), EnrollmentActivity.class).putExtra("essayid", recordsBean.getId()).putExtra("effectmodule",recordsBean.getEffectModule()));
                                }
                            });
                        }
                    }


                }, e -> {
                    // Errors from the request are only logged, and the screen stays as laid out.
                    LogUtils.e(e.getMessage());
                }));
    }

    @Override
    protected void initView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();

        id = getIntent().getStringExtra("id");

        mChildTitle = findViewById(R.id.policy_child_title);
        mContent = findViewById(R.id.policy_content);
        mTitle = findViewById(R.id.policy_title);
        mEnroll = findViewById(R.id.detail_enroll);
    }

    public void onBackClick(View view) {
        finish();
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_policy_detail;
    }
}
