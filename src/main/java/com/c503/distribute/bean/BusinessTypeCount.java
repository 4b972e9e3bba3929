/*
 * Holds one count per business order state, read from JSON whose keys are the upper-case names in
 * each field's SerializedName annotation, and exposes each through a plain getter and setter pair.
 * Every count is kept as a String, so callers parse it before doing arithmetic.
 */
package com.c503.distribute.bean;

import com.c503.module.common.bean.Base;
import com.google.gson.annotations.SerializedName;

/**
 * Gson fills a field only when its key is present, so a missing key leaves that field null and its
 * getter returns null.
 */
public class BusinessTypeCount extends Base {  //业务数量类型返回值

    /**
     * The Java names differ from the JSON keys, e.g. "SEND_CAR" lands in sendCar. Renaming a field
     * keeps the mapping, but changing an annotation value breaks it.
     */
    @SerializedName("SEND_CAR")
    private String sendCar;

    @SerializedName("OVER")
    private String over;

    @SerializedName("UNCONFIRMED")
    private String unConfirmed;

    @SerializedName("CANCEL")
    private String cancel;

    @SerializedName("UNHANDLE")
    private String unHandle;

    @SerializedName("UNSIGN")
    private String unSign;

    @SerializedName("REFUSE")
    private String refuse;

    /**
     * Keys are matched exactly, so a payload key spelled "PassTo" would leave passTo null.
     */
    @SerializedName("PASSTO")
    private String passTo;

    public String getOver() {
        return over;
    }

    public void setOver(String over) {
        this.over = over;
    }

    public String getUnConfirmed() {
        return unConfirmed;
    }

    public void setUnConfirmed(String unConfirmed) {
        this.unConfirmed = unConfirmed;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getUnHandle() {
        return unHandle;
    }

    public void setUnHandle(String unHandle) {
        this.unHandle = unHandle;
    }

    public String getUnSign() {
        return unSign;
    }

    public void setUnSign(String unSign) {
        this.unSign = unSign;
    }

    public String getRefuse() {
        return refuse;
    }

    public void setRefuse(String refuse) {
        this.refuse = refuse;
    }

    public String getPassTo() {
        return passTo;
    }

    public void setPassTo(String passTo) {
        this.passTo = passTo;
    }

    public String getSendCar() {
        return sendCar;
    }

    public void setSendCar(String sendCar) {
        this.sendCar = sendCar;
    }
}
