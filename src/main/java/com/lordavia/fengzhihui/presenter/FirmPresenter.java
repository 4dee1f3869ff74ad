/*
 * Drives firm sign-up and sign-in through FirmModel: uploading an image file, registering a
 * UserRegisterBody and logging in with name and password. All three methods subscribe to the
 * model's observable and hand the subscription to rxUtils.register. Each then maps the outcome
 * onto the view: its own success callback when isSuccess is true, otherwise failed with the
 * server's getMesg or the exception's message. The presenter keeps no state between calls, so
 * their order is left to the view.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.FirmContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.model.FirmModel;

import java.io.File;

public class FirmPresenter extends FirmContract.FirmPresenter {

    public static BasePresenter newInstance() {
        return new FirmPresenter();
    }

    @Override
    protected FirmContract.FirmModel getModel() {
        return FirmModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void register(UserRegisterBody body) {
        rxUtils.register(mIModel.register(body)
                .subscribe(resBean -> {
                    if (resBean.isSuccess()){
                        // Only the success flag is checked here; registration success sends no
                        // data to the view.
                        mIView.registerSuccess();
                    }else {
                        mIView.failed(resBean.getMesg());
                    }
                }, throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void uploadImageFile(File img) {
        rxUtils.register(mIModel.uploadImageFile(img)
                .subscribe(stringResBean -> {
                    if (stringResBean.isSuccess()){
                        // The upload's getData() is passed to uploadSuccess as it is; the view
                        // decides what to do with it.
                        mIView.uploadSuccess(stringResBean.getData());
                    }else {
                        mIView.failed(stringResBean.getMesg());
                    }
                }, throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void login(String userName, String userPassword) {
        rxUtils.register(mIModel.login(userName,userPassword)
                .subscribe(stringResBean->{
                    if (stringResBean.isSuccess()){
                        mIView.success(stringResBean.getData());
                    }else {
                        mIView.failed(stringResBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }
}
