/*
 * Bundles a list of logistics statuses and a list of business statuses in one Base subclass; both
 * start null, and the setters keep the caller's list rather than a copy.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;

import java.util.List;

public class LogisticsHistory extends Base {
    private List<LogisticsStatus> logisticsStatus;
    private List<BusinessStatus> businessStatus;

    public List<LogisticsStatus> getLogisticsStatus() {
        return logisticsStatus;
    }

    public void setLogisticsStatus(List<LogisticsStatus> logisticsStatus) {
        this.logisticsStatus = logisticsStatus;
    }

    public List<BusinessStatus> getBusinessStatus() {
        return businessStatus;
    }

    public void setBusinessStatus(List<BusinessStatus> businessStatus) {
        this.businessStatus = businessStatus;
    }
}
