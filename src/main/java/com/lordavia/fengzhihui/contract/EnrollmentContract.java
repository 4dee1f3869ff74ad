/*
 * Groups the types for submitting an enrollment form: enrollSubmit takes an EnrollBody, the model
 * returns an Observable of ResBean, and the view gets success or failed.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.httpbody.EnrollBody;

import io.reactivex.Observable;

public interface EnrollmentContract {

    interface EnrollmentView extends IBaseActivity {
        void success();

        /**
         * Unlike failed in the other contracts, this one takes no code, so the view cannot tell
         * failures apart.
         */
        void failed();
    }

    interface EnrollmentModel extends IBaseModel {

        /**
         * 报名信息提交
         *
         * @return ResBean
         */
        Observable<ResBean> enrollSubmit(EnrollBody enrollBody);
    }

    public abstract class EnrollmentPresenter extends BasePresenter<EnrollmentModel, EnrollmentView> {
        /**
         * 报名信息提交
         */
        public abstract void enrollSubmit(EnrollBody enrollBody);
    }
}
