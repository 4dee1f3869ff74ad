/*
 * Collects a requirement text and a phone number, checks both, and sends them as a DemandBody
 * through the presenter that initPresenter creates. The submit click reads both fields at press
 * time, so initMVPView must have found the two EditTexts before any click can happen. The
 * presenter answers through success, which toasts and closes the screen, or through failed, which
 * toasts the text it is given.
 */
package com.lordavia.fengzhihui.activity;

import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.DemandContract;
import com.lordavia.fengzhihui.httpbody.DemandBody;
import com.lordavia.fengzhihui.presenter.DemandPresenter;

/**
 * 需求提交界面: the logged-in user's requirement and contact phone.
 */
public class DemandActivity extends BaseMvpActivity<DemandPresenter> implements DemandContract.DemandView {

    private EditText mContentView, mPhoneView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_demand;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initMVPView() {
        ImmersionBar.with(this)
                .statusBarView(R.id.status_bar)
                .statusBarDarkFont(true)
                .init();
        mContentView = findViewById(R.id.demand_content);
        mPhoneView = findViewById(R.id.demand_phone);
    }

    @Override
    protected void initMVPData() {
        // Both values are trimmed, so input of only spaces counts as empty; content is checked
        // before phone, so with both empty only the content prompt shows and nothing is sent.
        findViewById(R.id.submit).setOnClickListener(v -> {
            String content = mContentView.getText().toString().trim();
            String phone = mPhoneView.getText().toString().trim();
            if (content.isEmpty()) {
                ToastUtils.showShort("请输入需求内容");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            DemandBody body = new DemandBody();
            body.setContent(content);
            body.setPhone(phone);
            mPresenter.userRequirements(body);
        });
    }

    @Override
    public void success() {
        ToastUtils.showShort("提交成功");
        // Closing the screen after the toast returns the user to whatever screen opened it.
        finish();
    }

    @Override
    public void failed(String code) {
        ToastUtils.showShort(code);
    }

    @Override
    public void startActivity() {

    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return DemandPresenter.newInstance();
    }
}
