/*
 * Profile answer; MineFragment shows its name and account, then swaps the login form for the info
 * layout.
 */
package com.lordavia.fengzhihui.bean;

/**
 * The logged-in user's profile.
 */
public class UserInfoBean extends ResBean<UserInfoBean.DataBean> {

    public static class DataBean {
        private String account;
        private String name;

        public String getAccount() {
            return account;
        }

        public String getName() {
            return name;
        }
    }
}
