/*
 * Loads banner data and a paged introduction list through ServiceModel for the view. Both requests
 * subscribe to the model's observable, register the subscription with rxUtils, then either send
 * data to a success callback or call failed. The banner path uses a fixed failure message, while
 * the introduction path passes the server's getMesg.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.ServiceContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.model.ServiceModel;

public class ServicePresenter extends ServiceContract.ServicePresenter {
    public static BasePresenter newInstance() {
        return new ServicePresenter();
    }

    @Override
    protected ServiceContract.ServiceModel getModel() {
        return ServiceModel.getInstance();
    }

    /**
     * onStart does no work; loading begins only when getBanner or getIntroduction is called.
     */
    @Override
    public void onStart() {
    }

    @Override
    public void getBanner() {
        rxUtils.register(mIModel.getBanner()
                .subscribe(bannerResBean -> {
                    if (bannerResBean.isSuccess()){
                        mIView.bannerSuccess(bannerResBean.getData());
                    }else {
                        mIView.failed("\u8f6e\u64ad\u56fe\u52a0\u8f7d\u5931\u8d25");
                    }
                }, throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void getIntroduction(IntroductionBody body,int pageNum,int pageSize) {
        // pageNum and pageSize go to the model unchanged; the presenter keeps no page counter, so
        // the caller advances pages.
        rxUtils.register(mIModel.getIntroduction(body,pageNum,pageSize)
                .subscribe(introductionValueResBean -> {
                    if (introductionValueResBean.isSuccess()){
                        // The view receives only the records list from the page data, not the page
                        // data itself.
                        mIView.introductionSuccess(introductionValueResBean.getData().getRecords());
                    }else {
                        mIView.failed(introductionValueResBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }
}
