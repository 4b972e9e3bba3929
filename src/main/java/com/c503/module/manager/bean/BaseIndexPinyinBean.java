/*
 * Abstract index bean adding a pinyin city string that Gson neither writes nor reads when its
 * Expose filtering is turned on.
 */
package com.c503.module.manager.bean;

import com.google.gson.annotations.Expose;

public abstract  class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {
    @Expose(serialize = false, deserialize = false)
    private String pyCity;

    public String getPyCity() {
        return pyCity;
    }

    public void setPyCity(String pyCity) {
        this.pyCity = pyCity;
    }
}
