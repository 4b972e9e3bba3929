/*
 * Flat bean of string attributes plus x and y coordinates, each with a plain getter and setter and
 * no parsing or checks. There are no @SerializedName annotations, so Gson binds each JSON key to
 * the field spelled the same way, and the unusual field names are themselves the wire format.
 */
package com.c503.module.common.bean;

public class GBean extends Base {
    /**
     * Field names keep their exact capitals and underscores; renaming any of them changes which
     * JSON key fills it under Gson's default naming.
     */
    private String FID;
    private String FID_qiyebi;
    private String OBJECTID;
    private String Name;
    private String Devi_Num;
    private String Code;
    private String Unit_Grid;
    private String Belo_Road;
    private String Owne_Depa;
    private String Init_Time;
    /**
     * Surv_Depa_, Fiei_Seri_, Inte_Seri_ and Phot_Name_ carry a trailing underscore in both the
     * field and accessor names; dropping it changes the key they bind to.
     */
    private String Surv_Depa_;
    private String Phot_Path;
    private String Notice;
    private String Clas_Name;
    private String Clas_Code;
    private String Fiei_Seri_;
    private String Inte_Seri_;
    private String Phot_Name_;
    /**
     * Phot_Name1 and Phot_Nam_1 are two distinct fields with their own accessors; their names
     * differ only slightly, so an edit must pick the right one.
     */
    private String Phot_Name1;
    private String Phot_Nam_1;
    /**
     * Shape values are kept as strings; a caller that needs numbers must parse them and handle
     * null or unparsable text.
     */
    private String SHAPE_Leng;
    private String SHAPE_Area;
    private String ORIG_FID;

    /**
     * Each accessor only reads or assigns its field, so a getter returns null for any value never
     * set.
     */
    public String getFID() {
        return FID;
    }

    public void setFID(String value) {
        this.FID = value;
    }

    public String getFID_qiyebi() {
        return FID_qiyebi;
    }

    public void setFID_qiyebi(String value) {
        this.FID_qiyebi = value;
    }

    public String getOBJECTID() {
        return OBJECTID;
    }

    public void setOBJECTID(String value) {
        this.OBJECTID = value;
    }

    public String getName() {
        return Name;
    }

    public void setName(String value) {
        this.Name = value;
    }

    public String getDevi_Num() {
        return Devi_Num;
    }

    public void setDevi_Num(String value) {
        this.Devi_Num = value;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String value) {
        this.Code = value;
    }

    public String getUnit_Grid() {
        return Unit_Grid;
    }

    public void setUnit_Grid(String value) {
        this.Unit_Grid = value;
    }

    public String getBelo_Road() {
        return Belo_Road;
    }

    public void setBelo_Road(String value) {
        this.Belo_Road = value;
    }

    public String getOwne_Depa() {
        return Owne_Depa;
    }

    public void setOwne_Depa(String value) {
        this.Owne_Depa = value;
    }

    public String getInit_Time() {
        return Init_Time;
    }

    public void setInit_Time(String value) {
        this.Init_Time = value;
    }

    public String getSurv_Depa_() {
        return Surv_Depa_;
    }

    public void setSurv_Depa_(String value) {
        this.Surv_Depa_ = value;
    }

    public String getPhot_Path() {
        return Phot_Path;
    }

    public void setPhot_Path(String value) {
        this.Phot_Path = value;
    }

    public String getNotice() {
        return Notice;
    }

    public void setNotice(String value) {
        this.Notice = value;
    }

    public String getClas_Name() {
        return Clas_Name;
    }

    public void setClas_Name(String value) {
        this.Clas_Name = value;
    }

    public String getClas_Code() {
        return Clas_Code;
    }

    public void setClas_Code(String value) {
        this.Clas_Code = value;
    }

    public String getFiei_Seri_() {
        return Fiei_Seri_;
    }

    public void setFiei_Seri_(String value) {
        this.Fiei_Seri_ = value;
    }

    public String getInte_Seri_() {
        return Inte_Seri_;
    }

    public void setInte_Seri_(String value) {
        this.Inte_Seri_ = value;
    }

    public String getPhot_Name_() {
        return Phot_Name_;
    }

    public void setPhot_Name_(String value) {
        this.Phot_Name_ = value;
    }

    public String getPhot_Name1() {
        return Phot_Name1;
    }

    public void setPhot_Name1(String value) {
        this.Phot_Name1 = value;
    }

    public String getPhot_Nam_1() {
        return Phot_Nam_1;
    }

    public void setPhot_Nam_1(String value) {
        this.Phot_Nam_1 = value;
    }

    public String getSHAPE_Leng() {
        return SHAPE_Leng;
    }

    public void setSHAPE_Leng(String value) {
        this.SHAPE_Leng = value;
    }

    public String getSHAPE_Area() {
        return SHAPE_Area;
    }

    public void setSHAPE_Area(String value) {
        this.SHAPE_Area = value;
    }

    public String getORIG_FID() {
        return ORIG_FID;
    }

    public void setORIG_FID(String value) {
        this.ORIG_FID = value;
    }

    /**
     * x is declared among the accessors but behaves like the other fields: a string, null until
     * set, never converted to a number.
     */
    private String x;

    public String getX() {
        return this.x;
    }

    public void setX(String x) {
        this.x = x;
    }

    /**
     * Like x, y is a string, so any numeric or map use needs parsing by the caller.
     */
    private String y;

    public String getY() {
        return this.y;
    }

    public void setY(String y) {
        this.y = y;
    }
}
