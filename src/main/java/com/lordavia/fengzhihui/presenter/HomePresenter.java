/*
 * Loads home-screen content through HomeModel: a type list, banner data and a paged introduction
 * list, each forwarded to its own view callback. The three requests are independent and can be
 * issued in any order. An error from any of them ends in failed with the exception's message.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.HomeContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.model.HomeModel;

public class HomePresenter extends HomeContract.HomePresenter {

    public static BasePresenter newInstance() {
        return new HomePresenter();
    }

    @Override
    protected HomeContract.HomeModel getModel() {
        return HomeModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void initHomeType() {
        // There is no isSuccess check here: whatever the model emits goes straight to typeSuccess.
        rxUtils.register(mIModel.initHomeType().subscribe(
                types -> {
                    mIView.typeSuccess(types);
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void getBanner() {
        rxUtils.register(mIModel.getBanner()
                .subscribe(bannerResBean -> {
                    if (bannerResBean.isSuccess()){
                        mIView.bannerSuccess(bannerResBean.getData());
                    }else {
                        // An unsuccessful banner response gives the view a fixed message rather
                        // than the server's getMesg text.
                        mIView.failed("\u8f6e\u64ad\u56fe\u52a0\u8f7d\u5931\u8d25");
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void getBaseIntroduction(IntroductionBody body, int pageNum, int pageSize) {
        rxUtils.register(mIModel.getBaseIntroduction(body,pageNum,pageSize)
                .subscribe(introduction -> {
                    // Emptiness, not a success flag, decides the outcome here. An empty result
                    // goes to failed with a fixed message, so an empty page and a real error both
                    // arrive through the same callback.
                    if (introduction.isEmpty()){
                        mIView.failed("\u6570\u636e\u52a0\u8f7d\u5b8c\u6210\uff0c\u5f53\u524d\u65e0\u6570\u636e");
                    }else {
                        mIView.introductionSuccess(introduction);
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

}
