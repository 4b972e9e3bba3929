/*
 * Carries the signed-in user's session data: the token, profile text, the home background image, a
 * numeric privilege level, and permission and scope ids. Every field has a plain getter and setter
 * with no checks, so any of them may be null. The collection getters return the stored instance
 * itself rather than a copy, so changes made through them alter this object.
 */
package com.c503.module.common.bean;

import java.util.List;
import java.util.Set;

/**
 * 登录用户信息
 */
public class NewUserInfo extends Base {
    /**
     * Stored exactly as given; no format or expiry check happens in this class.
     */
    private String token;
    private String avatar;
    private String phone;
    private String userId;
    private String username;
    private String roleId;
    private String realName;
    /**
     * 首页背景图
     */
    private String appBackground;
    /**
     * 权限级别
     */
    private int privilege;
    /**
     * 权限id
     */
    private Set<Integer> permissionIds;
    /**
     * Company, organization and station scopes are Lists of id strings, so order and repeated ids
     * are kept as received, unlike permissionIds, which is a Set.
     */
    private List<String> companyIds;
    private List<String> organizationIds;
    private List<String> stationIds;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAppBackground() {
        return appBackground;
    }

    public void setAppBackground(String appBackground) {
        this.appBackground = appBackground;
    }

    public int getPrivilege() {
        return privilege;
    }

    public void setPrivilege(int privilege) {
        this.privilege = privilege;
    }

    public Set<Integer> getPermissionIds() {
        return permissionIds;
    }

    /**
     * Keeps the caller's reference, so later changes to that set also show up through
     * getPermissionIds.
     */
    public void setPermissionIds(Set<Integer> permissionIds) {
        this.permissionIds = permissionIds;
    }

    public List<String> getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(List<String> companyIds) {
        this.companyIds = companyIds;
    }

    public List<String> getOrganizationIds() {
        return organizationIds;
    }

    public void setOrganizationIds(List<String> organizationIds) {
        this.organizationIds = organizationIds;
    }

    public List<String> getStationIds() {
        return stationIds;
    }

    public void setStationIds(List<String> stationIds) {
        this.stationIds = stationIds;
    }
}
