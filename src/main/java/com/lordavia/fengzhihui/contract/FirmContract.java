/*
 * Groups the types for registering, logging in and uploading an avatar image: the model declares
 * each call as an Observable, the presenter declares the same calls returning void, and results
 * reach the view through its four callbacks.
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

public interface FirmContract {

    interface FirmView extends IBaseActivity {
        void success(String userNumber);

        void uploadSuccess(String url);

        void failed(String code);

        void registerSuccess();
    }

    /**
     * register yields a ResBean, while login and uploadImageFile both yield a StringBean.
     */
    interface FirmModel extends IBaseModel {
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
     * Each presenter method returns void, so outcomes come back through the FirmView callbacks.
     */
    public abstract class FirmPresenter extends BasePresenter<FirmModel, FirmView> {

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
