/*
 * Declares an empty presenter and view pair, typed to each other through SimplePresenter, with no
 * operations of their own.
 */
package com.cyvovik.zhlng.mvp.statistics;

import com.c503.module.common.base.BasePresenter;
import com.c503.module.common.base.BaseView;

public interface DaggerFragmentContract {
    abstract class Presenter extends BasePresenter.SimplePresenter<View> {
    }

    interface View extends BaseView {
    }
}
