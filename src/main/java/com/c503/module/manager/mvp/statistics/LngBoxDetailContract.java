/*
 * Declares the contract for viewing and editing one LngBox. The Presenter loads the detail by an
 * id string and sends changes as an okhttp RequestBody. The View renders a LngBoxDetail, exposes
 * editing hooks such as updateTitle, cancelUpate and updateLngBox, and opens user, company, time
 * and type pickers.
 */
package com.c503.module.manager.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;
import com.c503.module.manager.bean.LngBoxDetail;

import okhttp3.RequestBody;

public interface LngBoxDetailContract {
    interface View extends BaseView {
        /**
         * 加载信息
         *
         * @param detail
         */
        void show(LngBoxDetail detail);

        void toUserFragment();

        void toCompanyFragment();

        void updateTitle();

        void showTimePickerView();

        void cancelUpate();

        void updateLngBox();

        void showLngBoxType();

        /**
         * Takes an Android resource id, so the prompt is passed as a resource reference rather
         * than as text.
         */
        void showYorNDialog(int resId);

        void updateSuccess();

        void onComplete();

        void onError(String error);
    }

    abstract class Presenter extends BasePresenter.SimplePresenter<View> {

        /**
         * 获取液罐详情
         *
         * @param id
         */
        public abstract void getLngBoxDetail(String id);

        /**
         * 更新液罐详情
         *
         * @param body
         */
        public abstract void updateLngBox(RequestBody body);
    }
}
