/*
 * Bundles a user's details from three records: the base User, a UserExtends record and a
 * UserCompany record, each set and read independently.
 */
package com.cyvovik.zhlng.bean;

import com.c503.module.common.bean.Base;
import com.c503.module.common.bean.User;

public class UserInfoDetail extends Base {

    /**
     * No field has a default, so each getter returns null until its setter has been called.
     */
    private User upmsUser;
    private UserExtends upmsUserExtends;
    private UserCompany upmsLngcompanyExtend;

    public User getUpmsUser() {
        return upmsUser;
    }

    public void setUpmsUser(User upmsUser) {
        this.upmsUser = upmsUser;
    }

    public UserExtends getUpmsUserExtends() {
        return upmsUserExtends;
    }

    public void setUpmsUserExtends(UserExtends upmsUserExtends) {
        this.upmsUserExtends = upmsUserExtends;
    }

    public UserCompany getUpmsLngcompanyExtend() {
        return upmsLngcompanyExtend;
    }

    public void setUpmsLngcompanyExtend(UserCompany upmsLngcompanyExtend) {
        this.upmsLngcompanyExtend = upmsLngcompanyExtend;
    }
}
