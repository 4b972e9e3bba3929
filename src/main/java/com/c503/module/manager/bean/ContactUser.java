/*
 * Company user shown in a pinyin-indexed contact picker; the checked flag keeps the selection
 * state on the row itself.
 */
package com.c503.module.manager.bean;

/**
 * 描述:	公司用户（触发器联系人选择，按拼音索引）
 */
public class ContactUser extends BaseIndexPinyinBean {
    private String userId;
    private String realname;
    private String username;
    private String phone;
    /**
     * The selection flag lives on the bean, so it lasts as long as this object stays in the list.
     */
    private boolean checked;
    /**
     * intervalTime and userType are carried as strings exactly as set; nothing here parses them.
     */
    private String intervalTime;
    private String userType;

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

    /**
     * 按realname生成拼音索引
     */
    @Override
    public String getTarget() {
        // Indexed by realname only: a null realname yields an empty target, and username and phone
        // play no part.
        return realname == null ? "" : realname;
    }
}
