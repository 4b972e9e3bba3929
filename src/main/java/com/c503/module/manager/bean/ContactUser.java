package com.c503.module.manager.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 描述:	公司用户（触发器联系人选择，按拼音索引）
 */
public class ContactUser extends BaseIndexPinyinBean implements MultiItemEntity {
    private String userId;
    private String realname;
    private String username;
    private String phone;
    private boolean checked;
    private String intervalTime;
    private String userType;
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

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getIntervalTime() {
        return intervalTime;
    }

    public void setIntervalTime(String intervalTime) {
        this.intervalTime = intervalTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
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
        if (!(o instanceof ContactUser)) {
            return false;
        }
        ContactUser that = (ContactUser) o;
        return (realname == null ? that.realname == null : realname.equals(that.realname)) && multiType == that.multiType;
    }

    @Override
    public int hashCode() {
        return (realname == null ? 0 : realname.hashCode()) + multiType;
    }
}
