/*
 * Groups the types for a profile screen that fetches user info and can log in automatically; the
 * view receives the user data, the logged-in user number, or a failure code.
 */
package com.lordavia.fengzhihui.contract;

import com.lordavia.fengzhihui.base.BasePresenter;
import com.lordavia.fengzhihui.base.IBaseActivity;
import com.lordavia.fengzhihui.base.IBaseModel;
import com.lordavia.fengzhihui.bean.StringBean;
import com.lordavia.fengzhihui.bean.UserInfoBean;

import io.reactivex.Observable;

public interface MineContract {

    interface MineView extends IBaseActivity {
        /**
         * success takes the inner DataBean, not the UserInfoBean that getUserInfo emits.
         */
        void success(UserInfoBean.DataBean data);

        void failed(String code);

        //自动登录
        void loginSuccess(String userNumber);
    }

    /**
     * login here has the same signature and StringBean result as login in FirmModel and
     * OneselfModel.
     */
    interface MineModel extends IBaseModel {

        /**
         * 自动登录
         */
        Observable<StringBean> login(String userNumber, String passWord);

        /**
         * 个人信息
         *
         * @return 用户信息
         */
        Observable<UserInfoBean> getUserInfo();
    }

    public abstract class MinePresenter extends BasePresenter<MineModel, MineView> {
        /**
         * 获取个人信息
         */
        public abstract void getUserInfo();

        /**
         * 自动登录
         */
        public abstract void login(String userNumber, String passWord);
    }
}
