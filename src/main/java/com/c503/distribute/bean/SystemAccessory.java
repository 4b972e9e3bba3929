/*
 * An attachment that holds only the path used to reach the stored file.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 附件（磅单图片）
 */
public class SystemAccessory extends Base {
    //访问地址
    private String physicspath;

    public String getPhysicspath() {
        return physicspath;
    }
}
