/*
 * Loads the current user's info and performs login through MineModel, reporting each result to the
 * view. The two requests are independent. A failure in either reaches the same failed callback,
 * with the server's getMesg text or the exception message.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.MineContract;
import com.lordavia.fengzhihui.model.MineModel;

public class MinePresenter extends MineContract.MinePresenter {

    public static BasePresenter newInstance() {
        return new MinePresenter();
    }

    @Override
    protected MineContract.MineModel getModel() {
        return MineModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getUserInfo() {
        rxUtils.register(mIModel.getUserInfo()
                .subscribe(userInfoBeanResBean -> {
                    if (userInfoBeanResBean.isSuccess()){
                        // Whatever getData() holds is passed to the view without a null check.
                        mIView.success(userInfoBeanResBean.getData());
                    }else {
                        mIView.failed(userInfoBeanResBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));

    }

    @Override
    public void login(String userName, String userPassword) {

        rxUtils.register(mIModel.login(userName,userPassword)
                .subscribe(stringResBean->{
                    if (stringResBean.isSuccess()){
                        // Login success goes to loginSuccess, which is separate from the success
                        // callback used for user info, so the view can tell the two results apart.
                        mIView.loginSuccess(stringResBean.getData());
                    }else {
                        mIView.failed(stringResBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }
}
