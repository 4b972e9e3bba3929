package com.c503.module.manager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述:	站点联系人（按拼音索引）
 */
public class StationUser extends BaseIndexPinyinBean implements MultiItemEntity {
    private String userId;
    private String realname;
    private String phone;
    private String email;
    private int multiType;                  //1 字母分组头 2 数据条目

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getMultiType() {
        return multiType;
    }

    public void setMultiType(int multiType) {
        this.multiType = multiType;
    }

    @Override
    public int getItemType() {
        return multiType;
    }

    /**
     * 按realname生成拼音索引
     */
    @Override
    public String getTarget() {
        return realname == null ? "" : realname;
    }

    /**
     * 分组头去重（getSingle）按名称和条目类型比较
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StationUser)) {
            return false;
        }
        StationUser that = (StationUser) o;
        return (realname == null ? that.realname == null : realname.equals(that.realname)) && multiType == that.multiType;
    }

    @Override
    public int hashCode() {
        return (realname == null ? 0 : realname.hashCode()) + multiType;
    }
}
