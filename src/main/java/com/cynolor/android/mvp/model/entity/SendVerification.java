/*
 * Bundles a mobile number as a long, an int businessType and an int mobileDistrict, all set at
 * construction and changeable through setters.
 */
package com.cynolor.android.mvp.model.entity;

public class SendVerification {

    /**
     * Because mobile is a long, leading zeros and a plus sign cannot be kept; a number written
     * 0123 is stored as 123. getPhone and setPhone read and write this field.
     */
    private long mobile;
    private int businessType;
    private int mobileDistrict;

    public SendVerification(long mobile, int businessType, int mobileDistrict) {
        this.mobile = mobile;
        this.businessType = businessType;
        this.mobileDistrict = mobileDistrict;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getMobileDistrict() {
        return mobileDistrict;
    }

    public long getPhone() {
        return mobile;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setMobileDistrict(int mobileDistrict) {
        this.mobileDistrict = mobileDistrict;
    }

    public void setPhone(long phone) {
        this.mobile = phone;
    }
}
