/*
 * Implements the login contract's presenter, created through its injectable no-argument
 * constructor by LoginPresenter_Factory.
 */
package com.cyvovik.zhlng.mvp.presenter;

import com.cyvovik.zhlng.mvp.statistics.LoginContract;

import javax.inject.Inject;

public class LoginPresenter extends LoginContract.Presenter {
    @Inject
    public LoginPresenter() {
    }

    @Override
    public void getLoginUserInfo() {
    }

    @Override
    public void login(String userName, String password) {
    }

    @Override
    public void getUserList() {
    }
}
