/*
 * Login MVP contract: the presenter declares fetching the user list, logging in with an account
 * and password, and fetching the logged-in user's details, while the view adds nothing beyond
 * BaseView.
 */
package com.cyvovik.zhlng.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

public interface LoginContract {
    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
        /**
         * 获取用户列表
         */
        public abstract void getUserList();

        /**
         * 登录操作
         *
         * @param accountNumber
         * @param passWord
         */
        public abstract void login(String accountNumber, String passWord);

        /**
         * 获取用户的信息
         */
        public abstract void getLoginUserInfo();
    }

    interface View extends BaseView {
    }
}
