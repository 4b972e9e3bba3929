/*
 * Signal and range bounds of one port detail record, with the record's own id, all held as
 * Strings. ParameterDetail nests one of these under smartBoxPortDetail, and Parameter carries the
 * same four bound names flat.
 */
package com.c503.module.manager.bean;

import com.c503.module.common.bean.Base;

public class SmartBoxPortDetail extends Base {

    /**
     *         "id": "akddddd",
     *             "maxRange": "akk",
     *             "maxSignal": "akkk",
     *             "minRange": "akkkk",
     *             "minSignal": "akkkkk"
     */


    private String id;
    /**
     * Being Strings, the bounds compare as text unless parsed, so "9" is greater than "10".
     */
    private String maxRange;
    private String maxSignal;
    private String minRange;
    private String minSignal;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(String maxRange) {
        this.maxRange = maxRange;
    }

    public String getMaxSignal() {
        return maxSignal;
    }

    public void setMaxSignal(String maxSignal) {
        this.maxSignal = maxSignal;
    }

    public String getMinRange() {
        return minRange;
    }

    public void setMinRange(String minRange) {
        this.minRange = minRange;
    }

    public String getMinSignal() {
        return minSignal;
    }

    public void setMinSignal(String minSignal) {
        this.minSignal = minSignal;
    }
}
