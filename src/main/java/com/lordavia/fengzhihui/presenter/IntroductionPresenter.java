/*
 * Fetches banner data and an introduction detail through IntroductionModel and passes them to the
 * view. Unsuccessful responses give the view fixed messages instead of the server's text. Errors
 * emitted by the observable pass on their exception message.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.IntroductionContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.model.IntroductionModel;

public class IntroductionPresenter extends IntroductionContract.IntroductionPresenter {

    public static BasePresenter newInstance() {
        return new IntroductionPresenter();
    }

    @Override
    protected IntroductionContract.IntroductionModel getModel() {
        return IntroductionModel.getInstance();
    }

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
                }, throwable -> mIView.failed(throwable.getMessage())));
    }

    @Override
    public void getIntroductionDetail(IntroductionBody body) {

        rxUtils.register(mIModel.getIntroductionDetail(body)
                .subscribe(introductionValueResBean -> {

                    if (introductionValueResBean.isSuccess()){

                        // Only the records list inside the response data reaches the view; any
                        // other fields of that data are not passed on.
                        mIView.detailSuccess(introductionValueResBean.getData().getRecords());

                    }else {
                        // A fixed message is used here, so the server's getMesg for a failed
                        // detail request is never shown.
                        mIView.failed("\u7b80\u4ecb\u52a0\u8f7d\u5931\u8d25");
                    }

                },throwable -> {
                    // Errors emitted by the observable are reported with the raw exception
                    // message, unlike the fixed text used for unsuccessful responses.
                    mIView.failed(throwable.getMessage());
                }));
    }
}
