/*
 * Declares the contract for adding a LngBox tank. The View offers company, user, tank type and
 * time pickers plus result callbacks. The Presenter is typed to that View through SimplePresenter
 * and submits an already built okhttp RequestBody.
 */
package com.c503.module.manager.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

import okhttp3.RequestBody;

public interface AddLngBoxContract {
    interface View extends BaseView {
        /**
         * 显示分公司列表
         */
        void showCompanyListPop();

        /**
         * 显示用户列表
         */
        void showLngBoxUserListPop();

        /**
         * 显示汽车储罐类型
         */
        void showLngBoxType();

        /**
         * 显示时间选择器
         */
        void showTimePickerView();

        /**
         * 添加结果
         */
        void addLngBoxSuccess();

        void onComplete();

        /**
         * Receives the failure as a plain message string rather than an exception.
         */
        void onError(String error);
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {

        /**
         * 添加液罐
         *
         * @param body
         */
        public abstract void addLngBox(RequestBody body);
    }
}
