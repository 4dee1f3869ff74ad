/*
 * Groups the view, model and presenter types for submitting a requirements form: the model returns
 * an Observable of ResBean, and the view hears success or failed.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.httpbody.DemandBody;

import io.reactivex.Observable;

public interface DemandContract {

    interface DemandView extends IBaseActivity {
        void success();

        void failed(String code);
    }

    interface DemandModel extends IBaseModel {

        /**
         * 需求提交
         *
         * @return ResBean
         */
        Observable<ResBean> userRequirements(DemandBody requirementsBody);
    }

    /**
     * Concrete presenters implement getModel and onStart from BasePresenter as well as
     * userRequirements.
     */
    public abstract class DemandPresenter extends BasePresenter<DemandModel, DemandView> {

        public abstract void userRequirements(DemandBody requirementsBody);
    }
}
