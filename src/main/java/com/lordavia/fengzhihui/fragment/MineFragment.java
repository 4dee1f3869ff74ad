/*
 * Shows a login form or the user's profile. initData fetches the profile only when a token is
 * already stored; a login stores the new token and then fetches the profile. success fills name
 * and account and swaps the login layout for the info layout. The register, agreement and
 * requirement buttons each just open a screen.
 */
package com.lordavia.fengzhihui.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.lordavia.fengzhihui.MyApplication;
import com.lordavia.fengzhihui.R;
import com.lordavia.fengzhihui.activity.DemandActivity;
import com.lordavia.fengzhihui.activity.LoginActivity;
import com.lordavia.fengzhihui.activity.RegisterActivity;
import com.lordavia.fengzhihui.base.BaseMvpFragment;
import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.bean.UserInfoBean;
import com.lordavia.fengzhihui.contract.MineContract;
import com.lordavia.fengzhihui.presenter.MinePresenter;

/**
 * Mine tab: a login form until a token is stored, then the user's profile and the requirement
 * entry.
 */
public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineContract.MineView {

    private View mLoginLayout, mInfoLayout;
    private EditText mAccountView, mPswView;
    private TextView mNameView, mInfoAccountView;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView(View view) {
        mLoginLayout = view.findViewById(R.id.mine_login_layout);
        mInfoLayout = view.findViewById(R.id.mine_info_layout);
        mAccountView = view.findViewById(R.id.mine_account);
        mPswView = view.findViewById(R.id.mine_psw);
        mNameView = view.findViewById(R.id.mine_name);
        mInfoAccountView = view.findViewById(R.id.mine_info_account);
        view.findViewById(R.id.mine_login).setOnClickListener(v -> login());
        view.findViewById(R.id.mine_register).setOnClickListener(v -> startActivity(new Intent(getContext(), RegisterActivity.class)));
        view.findViewById(R.id.mine_agreement).setOnClickListener(v -> startActivity(new Intent(getContext(), LoginActivity.class)));
        view.findViewById(R.id.mine_demand).setOnClickListener(v -> startActivity(new Intent(getContext(), DemandActivity.class)));
    }

    @Override
    protected void initData() {
        super.initData();
        // An empty token skips the request, so the layouts stay as the layout file sets them until
        // a login succeeds.
        if (!MyApplication.getToken().isEmpty()) {
            mPresenter.getUserInfo();
        }
    }

    private void login() {
        // Both inputs are trimmed, so a password of only spaces counts as empty and spaces around
        // a password are not sent; the account is checked first.
        String account = mAccountView.getText().toString().trim();
        String password = mPswView.getText().toString().trim();
        if (account.isEmpty()) {
            ToastUtils.showShort("请输入用户名");
            return;
        }
        if (password.isEmpty()) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        mPresenter.login(account, password);
    }

    @Override
    public void loginSuccess(String token) {
        // The token is saved before the profile fetch, so MyApplication.getToken returns it from
        // now on and a later initData fetches the profile directly.
        SPUtils.getInstance().put("token", token);
        mPresenter.getUserInfo();
    }

    @Override
    public void success(UserInfoBean.DataBean data) {
        mNameView.setText(data.getName());
        mInfoAccountView.setText(data.getAccount());
        // This is the only place the layouts change visibility, and nothing here swaps them back.
        mLoginLayout.setVisibility(View.GONE);
        mInfoLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void failed(String code) {
        // Only toasts; the layouts are left as they are.
        ToastUtils.showShort(code);
    }

    @Override
    public void startActivity() {

    }

    @Override
    public BasePresenter initPresenter() {
        return MinePresenter.newInstance();
    }
}
