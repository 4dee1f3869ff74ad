/*
 * Matches FirmContract method for method: register, login and avatar upload are Observables on the
 * model and void calls on the presenter, with four view callbacks.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.ResBean;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.httpbody.UserRegisterBody;

import io.reactivex.Observable;

import java.io.File;

public interface OneselfContract {

    interface OneselfView extends IBaseActivity {
        void success(String userNumber);

        void uploadSuccess(String url);

        void failed(String code);

        /**
         * registerSuccess carries no data, while success and uploadSuccess each take a string.
         */
        void registerSuccess();
    }

    /**
     * register yields a ResBean, while login and uploadImageFile yield a StringBean.
     */
    interface OneselfModel extends IBaseModel {
        /**
         * 注册
         *
         * @return 注册信息
         */
        Observable<ResBean> register(UserRegisterBody userRegisterBody);

        /**
         * 登录
         *
         * @return 用户信息
         */
        Observable<StringBean> login(String userNumber, String passWord);

        /**
         * 上传头像
         */
        Observable<StringBean> uploadImageFile(File file);
    }

    /**
     * Concrete subclasses also implement getModel and onStart, which attachMVP calls in that
     * order.
     */
    public abstract class OneselfPresenter extends BasePresenter<OneselfModel, OneselfView> {

        /**
         * 注册
         */
        public abstract void register(UserRegisterBody userRegisterBody);

        /**
         * 登录
         */
        public abstract void login(String userNumber, String passWord);

        /**
         * 上传用户头像
         */
        public abstract void uploadImageFile(File file);
    }
}
