/*
 * Sends an EnrollBody to the enrollment model and tells the view whether it was accepted. Both an
 * unsuccessful response and a thrown error end in the no-argument failed(), so no reason text
 * reaches the view.
 */
package com.lordavia.fengzhihui.presenter;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.contract.EnrollmentContract;
import com.lordavia.fengzhihui.httpbody.EnrollBody;
import com.lordavia.fengzhihui.model.EnrollmentModel;

/**
 * @描述 报名
 **/
public class EnrollmentPresenter extends EnrollmentContract.EnrollmentPresenter {

    public static BasePresenter newInstance() {
        return new EnrollmentPresenter();
    }

    @Override
    protected EnrollmentContract.EnrollmentModel getModel() {
        return EnrollmentModel.getInstance();
    }

    @Override
    public void onStart() {

    }

    @Override
    public void enrollSubmit(EnrollBody body) {
        rxUtils.register(mIModel.enrollSubmit(body)
                         .subscribe(bean -> {
                             if (bean.isSuccess()){
                                 mIView.success();
                             }else {
                                 // This call and the one in the error handler below are identical,
                                 // so the view cannot tell a rejected submission from a request
                                 // error.
                                 mIView.failed();
                             }
                         }, throwable -> {
                             mIView.failed();
                         }));
    }
}
