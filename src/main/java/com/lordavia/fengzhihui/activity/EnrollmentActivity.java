/*
 * Takes an applicant's name and phone and enrolls them in the article named by the "essayid"
 * extra, with its module from the "effectmodule" extra, both put there by EventDetailActivity's
 * enroll button. The submit click builds an EnrollBody and hands it to the presenter. success
 * toasts, opens MainActivity with is_enrollment set to true and closes this screen, while failed
 * only toasts.
 */
package com.lordavia.fengzhihui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.ToastUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.base.BaseMvpActivity;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.EnrollmentContract;
import com.lordavia.fengzhihui.httpbody.EnrollBody;
import com.lordavia.fengzhihui.presenter.EnrollmentPresenter;

/**
 * 报名界面: the applicant's name and phone for the article of the "essayid" extra.
 */
public class EnrollmentActivity extends BaseMvpActivity<EnrollmentPresenter> implements EnrollmentContract.EnrollmentView {

    private EditText mNameView, mPhoneView;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_enrollment;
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
        mNameView = findViewById(R.id.enroll_name);
        mPhoneView = findViewById(R.id.enroll_phone);
    }

    @Override
    protected void initMVPData() {
        // Fields are trimmed and checked name first, then phone, so a blank name stops the submit
        // before the phone is looked at.
        findViewById(R.id.submit).setOnClickListener(v -> {
            String name = mNameView.getText().toString().trim();
            String phone = mPhoneView.getText().toString().trim();
            if (name.isEmpty()) {
                ToastUtils.showShort("请输入姓名");
                return;
            }
            if (phone.isEmpty()) {
                ToastUtils.showShort("请输入手机号");
                return;
            }
            EnrollBody body = new EnrollBody();
            body.setEssayId(getIntent().getStringExtra("essayid"));
            // Without the extra the module falls back to 0, while a missing "essayid" gives a null
            // id, since getStringExtra has no default.
            body.setEffectModule(getIntent().getIntExtra("effectmodule", 0));
            body.setName(name);
            body.setPhone(phone);
            mPresenter.enrollSubmit(body);
        });
    }

    @Override
    public void success() {
        ToastUtils.showShort("报名成功");
        startActivity(new Intent(getBaseContext(), MainActivity.class).putExtra("is_enrollment", true));
        // finish runs after startActivity, so this screen leaves the back stack once MainActivity
        // has been started.
        finish();
    }

    @Override
    public void failed() {
        ToastUtils.showShort("报名失败");
    }

    @Override
    public void startActivity() {

    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    public BasePresenter initPresenter() {
        return EnrollmentPresenter.newInstance();
    }
}
