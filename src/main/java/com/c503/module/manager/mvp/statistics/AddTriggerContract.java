/*
 * Declares the contract for adding a sensor trigger. The View exposes pickers for contacts,
 * sensors, trigger conditions and warning methods, navigation to area management, and a success
 * callback. The Presenter's only declared operation takes an already built okhttp RequestBody.
 */
package com.c503.module.manager.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

import okhttp3.RequestBody;

public interface AddTriggerContract {
    interface View extends BaseView {

        /**
         * 显示联系人列表
         */
        void showContactListPop();

        /**
         * 显示传感器列表
         */
        void showSensorListPop();

        /**
         * 显示传感器触发条件列表
         */
        void showTriggerCondition();

        /**
         * 显示警告方式列表
         */
        void showWarningWay();

        /**
         * 前往区域管理-该业务管理
         */
        void toAreaFragmentList();

        /**
         * 添加成功回调
         */
        void addSuccess();


        /**
         * Unlike the tank-adding contract, no onComplete is declared here, so addSuccess and
         * onError are the only outcome callbacks.
         */
        void onError(String error);
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {

        /**
         * 添加传感器触发器
         *
         * @param body
         */
        public abstract void addTrigger(RequestBody body);
    }
}
