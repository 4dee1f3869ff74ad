/*
 * Submits a DemandBody through the model from DemandModel.getInstance() and reports the outcome to
 * the view. The view gets success() when the response is flagged successful. Otherwise it gets
 * failed with the server's getMesg text or the exception's message.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.DemandContract;
import com.lordavia.fengzhihui.httpbody.DemandBody;
import com.lordavia.fengzhihui.model.DemandModel;

public class DemandPresenter extends DemandContract.DemandPresenter {

    public static BasePresenter newInstance() {
        return new DemandPresenter();
    }

    @Override
    protected DemandContract.DemandModel getModel() {
        return DemandModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void userRequirements(DemandBody body) {
        rxUtils.register(mIModel.userRequirements(body)
                .subscribe(resBean -> {
                    // A response that arrives but is not flagged successful goes through the same
                    // failed callback as an error emitted by the observable, carrying the server's
                    // message text.
                    if (resBean.isSuccess()){
                        mIView.success();
                    }else {
                        mIView.failed(resBean.getMesg());
                    }
                },throwable -> {
                    mIView.failed(throwable.getMessage());
                }));
    }
}
