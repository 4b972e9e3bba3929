/*
 * One box user record: an id, plus a value holding the name, as kept in BoxUser's records list.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	箱子用户
 */
public class RecordsBean extends Base {
    private String id;
    private String value;        //名称

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
