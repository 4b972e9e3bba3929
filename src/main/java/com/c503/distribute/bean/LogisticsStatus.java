/*
 * One status entry in a logistics dispatch order's history: a status code, its time and a remark,
 * all strings and read only.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

/**
 * 物流派车单的一条状态记录
 */
public class LogisticsStatus extends Base {
    //状态，见ELogisticsOrderStatus
    private String status;
    //时间
    private String time;
    //备注
    private String remark;

    public String getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getRemark() {
        return remark;
    }
}
