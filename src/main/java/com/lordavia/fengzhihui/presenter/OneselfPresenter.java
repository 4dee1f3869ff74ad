/*
 * Handles individual-user sign-up and sign-in via OneselfModel: image upload, registration with a
 * UserRegisterBody, and login by name and password. Each method subscribes to the model's
 * observable and registers the subscription with rxUtils. The outcome is mapped onto the view: a
 * method-specific success callback when isSuccess is true, otherwise failed with the server's
 * getMesg or the exception's message. The presenter keeps no state between calls, so their order
 * is left to the view.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.OneselfContract;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;
import com.lordavia.fengzhihui.model.OneselfModel;

import java.io.File;

/**
 * @描述 个人用户
 **/
public class OneselfPresenter extends OneselfContract.OneselfPresenter {

    public static BasePresenter newInstance() {
        return new OneselfPresenter();
    }

    @Override
    protected OneselfContract.OneselfModel getModel() {
        return OneselfModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void register(UserRegisterBody body) {
        rxUtils.register(mIModel.register(body)
                .subscribe(resBean -> {
                    if (resBean.isSuccess()){
                        // Registration success sends no data to the view; only the flag matters.
                        mIView.registerSuccess();
                    }else {
                        mIView.failed(resBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void uploadImageFile(File img) {
        rxUtils.register(mIModel.uploadImageFile(img)
                .subscribe(stringResBean -> {
                    if (stringResBean.isSuccess()){
                        // The upload's getData() goes to uploadSuccess untouched, and the
                        // presenter does not keep it.
                        mIView.uploadSuccess(stringResBean.getData());
                    }else {
                        mIView.failed(stringResBean.getMesg());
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
                                    // Login data is handed to the general success callback rather
                                    // than to a dedicated login callback.
                                    mIView.success(stringResBean.getData());
                                }else {
                                    mIView.failed(stringResBean.getMesg());
                                }
                           },throwable -> {
                                mIView.failed(throwable.getMessage());
                           }));
    }

}
