/*
 * Loads a page of articles for an ArticlesBody through ParkGardenModel and gives the view only
 * that page's records. pageNum and pageSize are passed to the model unchanged, so paging is
 * tracked by the caller.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.ParkGardenContract;
import com.lordavia.fengzhihui.httpbody.ArticlesBody;
import com.lordavia.fengzhihui.model.ParkGardenModel;

/**
 * @描述 园区文旅
 **/
public class ParkGardenPresenter extends ParkGardenContract.ParkGardenPresenter {
    public static BasePresenter newInstance() {
        return new ParkGardenPresenter();
    }

    @Override
    protected ParkGardenContract.ParkGardenModel getModel() {
        return ParkGardenModel.getInstance();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void getFindAllArticlesByID(ArticlesBody body,int pageNum,int pageSize) {

        rxUtils.register(mIModel.getFindAllArticlesByID(body,pageNum,pageSize)
                .subscribe(articlesBeanResBean -> {
                    if (articlesBeanResBean.isSuccess()){
                        // The view receives getRecords() of the page data. An unsuccessful
                        // response instead passes the server's getMesg to failed.
                        mIView.success(articlesBeanResBean.getData().getRecords());
                    }else {
                        mIView.failed(articlesBeanResBean.getMesg());
                    }

                },
                throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }
}
