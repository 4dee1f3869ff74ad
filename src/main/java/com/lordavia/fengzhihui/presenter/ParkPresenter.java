/*
 * Loads banner data and a paged type list through ParkModel and hands each to the view. Banner
 * failures get a fixed message, type failures get the server's getMesg, and errors emitted by the
 * observable get the exception message.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.ParkContract;
import com.lordavia.fengzhihui.httpbody.IntroductionBody;
import com.lordavia.fengzhihui.model.ParkModel;

public class ParkPresenter extends ParkContract.ParkPresenter {

    public static BasePresenter newInstance() {
        return new ParkPresenter();
    }

    @Override
    protected ParkContract.ParkModel getModel() {
        return ParkModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void getBanner() {

        rxUtils.register(mIModel.getBanner()
                .subscribe(bannerResBean -> {
                    if (bannerResBean.isSuccess()) {
                        mIView.bannerSuccess(bannerResBean.getData());
                    } else {
                        // Fixed text is used here instead of the response's getMesg.
                        mIView.failed("\u8f6e\u64ad\u56fe\u52a0\u8f7d\u5931\u8d25");
                    }

                }, throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

    @Override
    public void getParkType(IntroductionBody body, int pageNum, int pageSize) {
        // getParkType is served by the model's getTypeKey. body, pageNum and pageSize go through
        // unchanged, so the caller owns paging.
        rxUtils.register(mIModel.getTypeKey(body, pageNum, pageSize)
                .subscribe(pageIntroductionKeyResBean -> {
                    if (pageIntroductionKeyResBean.isSuccess()) {
                        // Only the records of the returned page reach typeSuccess; the rest of the
                        // page data is not passed on.
                        mIView.typeSuccess(pageIntroductionKeyResBean.getData().getRecords());
                    } else {
                        mIView.failed(pageIntroductionKeyResBean.getMesg());
                    }
                }, throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }

}
