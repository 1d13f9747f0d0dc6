/*
 * Bundles a mobile number, a verification code, a mobile district and an int businessType, all
 * given at construction and editable through setters. Everything except businessType is kept as
 * text.
 */
package com.cynolor.android.mvp.model.entity;

public class CheckVerification {

    /**
     * Unlike SendVerification, mobile and mobileDistrict are Strings here, so leading zeros or a
     * plus sign are kept exactly as entered.
     */
    private String mobile;
    private String verificationCode;
    private String mobileDistrict;
    private int businessType;

    public CheckVerification(String mobile, String verificationCode, String mobileDistrict, int businessType) {
        this.mobile = mobile;
        this.verificationCode = verificationCode;
        this.mobileDistrict = mobileDistrict;
        this.businessType = businessType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getMobileDistrict() {
        return mobileDistrict;
    }

    /**
     * getPhone and setPhone read and write the field named mobile, so the accessor name and the
     * stored field name differ; anything keyed on field names sees mobile.
     */
    public String getPhone() {
        return mobile;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setMobileDistrict(String mobileDistrict) {
        this.mobileDistrict = mobileDistrict;
    }

    public void setPhone(String phone) {
        this.mobile = phone;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}
