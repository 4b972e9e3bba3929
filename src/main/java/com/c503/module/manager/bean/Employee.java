/*
 * Station employee row holding a display name, a role name and a phone number, all strings.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

/**
 * 描述:	站点员工
 */
public class Employee extends Base {
    private String realname;
    private String roleName;
    /**
     * The phone number is kept as text, so leading zeros and separators survive.
     */
    private String phone;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
