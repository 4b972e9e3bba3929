/*
 * Setup contract split into building the views and loading their data.
 */
package com.c503.module.common.base;

public interface BaseViewInterface {

    void initView();

    void initData();

}
