/*
 * View contract for showing messages and errors, a wait dialog with optional text, closing, and
 * initial display.
 */
package com.c503.module.common.base;

import android.support.annotation.StringRes;

public interface BaseView {
    void showMessage(String message);

    void showErrorMessage(String message);

    void showErrorMessage(@StringRes int strRes);

    void showWaitDialog();

    void showWaitDialog(@StringRes int res);

    void showWaitDialog(String message);

    void hideWaitDialog();

    void close();

    void initShow();

}
