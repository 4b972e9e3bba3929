/*
 * Declares the contract for editing an existing trigger. The View opens pickers for area,
 * contacts, sensors, trigger condition and warning method, refreshes its title and receives update
 * results. The Presenter sends the edited trigger as an okhttp RequestBody.
 */
package com.c503.module.manager.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

import okhttp3.RequestBody;

public interface TriggerDetailContract {
    interface View extends BaseView {

        /**
         * 显示区域列表
         */
        void showAreaListPop();

        /**
         * 显示联系人列表
         */
        void showContactListPop();

        /**
         * 显示传感器列表
         */
        void showSensorListPop();

        /**
         * 显示触发类型
         */
        void showTriggerCondition();

        /**
         * 显示警告方式
         */
        void showWarningWay();

        /**
         * 检查更新标题
         */
        void updateTitle();

        void updateSuccess();

        void onError(String error);
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {

        /**
         * 更新触发器详情
         *
         * @param body
         */
        public abstract void updateTriggerDetail(RequestBody body);
    }
}
