/*
 * Box install area for the pinyin-indexed list, identified by id and code and indexed by name.
 */
package com.c503.module.manager.bean;

/**
 * 描述:	箱子安装区域（按拼音索引）
 */
public class InsatllArea extends BaseIndexPinyinBean {
    private String id;
    private String code;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * 按name生成拼音索引
     */
    @Override
    public String getTarget() {
        // A null name becomes empty, so getTarget never returns null, and code or id are never
        // used instead.
        return name == null ? "" : name;
    }
}
