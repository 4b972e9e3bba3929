/*
 * Carries one station contact's user id, name, phone and email, and hands its realname to the
 * pinyin-indexed parent type as the text to index.
 */
package com.c503.module.manager.bean;

/**
 * 描述:	站点联系人（按拼音索引）
 */
public class StationUser extends BaseIndexPinyinBean {
    private String userId;
    private String realname;
    private String phone;
    private String email;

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

    /**
     * 按realname生成拼音索引
     */
    @Override
    public String getTarget() {
        // A null realname becomes an empty string, so getTarget never returns null and a contact
        // with no name still gets a target to index.
        return realname == null ? "" : realname;
    }
}
