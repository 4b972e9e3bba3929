/*
 * Abstract index bean that holds a pinyin string; its subclasses must supply getTarget.
 */
package com.c503.module.common.bean;

import com.google.gson.annotations.Expose;

/**
 * 作为需要根据汉字生成拼音的自定义索引类的基类
 */
public abstract class BaseIndexPinyinBean extends BaseIndexTagBean implements IIndexTargetInterface {
    @Expose(serialize = false, deserialize = false)
    private String pyCity;

    public String getPyCity() {
        return pyCity;
    }

    public void setPyCity(String pyCity) {
        this.pyCity = pyCity;
    }
}
