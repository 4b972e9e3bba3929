/*
 * Install-area option offered when adding a parameter, indexed for the pinyin list by its name.
 */
package com.c503.module.manager.bean;

/**
 * 描述:	参数安装区域（按拼音索引）
 */
public class ParaInstallArea extends BaseIndexPinyinBean {
    private String code;
    private String name;
    private String type;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * 按name生成拼音索引
     */
    @Override
    public String getTarget() {
        // A null name maps to empty; code and type never feed the index text.
        return name == null ? "" : name;
    }
}
