/*
 * List item for a transfer-in-progress project, filled from JSON and passed between Android
 * components as a Parcelable. The @SerializedName annotations map JSON keys such as saleRate and
 * remainAmount onto fields with different names. The Parcel constructor reads the seven fields
 * back in the exact order that writeToParcel writes them.
 */
package com.edu.education.http.pojo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * DES: 随心投转让中列表项
 */
public class RandomTransferProjectEntity implements Parcelable {

    /**
     * The JSON key tenThousandTodayIncome feeds this field, so renaming the field keeps parsing
     * intact but changing the annotation value changes which key is read.
     */
    @SerializedName(value = "tenThousandTodayIncome")
    private double tenThousandthIncome;
    @SerializedName(value = "saleRate")
    protected double rate;
    @SerializedName(value = "remainAmount")
    protected double balanceAmount;
    @SerializedName(value = "remainLimit")
    private int remainLimit;
    @SerializedName(value = "extraRate")
    private double floatRate;

    private String pageUrl1;
    private String pageUrl2;

    public double getTenThousandthIncome() {
        return tenThousandthIncome;
    }


    public double getRate() {
        return rate;
    }


    public double getBalanceAmount() {
        return balanceAmount;
    }


    public int getRemainLimit() {
        return remainLimit;
    }


    public double getFloatRate() {
        return floatRate;
    }


    public String getPageUrl1() {
        return pageUrl1;
    }



    public String getPageUrl2() {
        return pageUrl2;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the Parcel constructor: values are read by position, so
        // a reorder on one side alone shifts every later value.
        dest.writeDouble(this.tenThousandthIncome);
        dest.writeDouble(this.rate);
        dest.writeDouble(this.balanceAmount);
        dest.writeInt(this.remainLimit);
        dest.writeDouble(this.floatRate);
        dest.writeString(this.pageUrl1);
        dest.writeString(this.pageUrl2);
    }

    public RandomTransferProjectEntity() {
    }

    protected RandomTransferProjectEntity(Parcel in) {
        this.tenThousandthIncome = in.readDouble();
        this.rate = in.readDouble();
        this.balanceAmount = in.readDouble();
        this.remainLimit = in.readInt();
        this.floatRate = in.readDouble();
        this.pageUrl1 = in.readString();
        this.pageUrl2 = in.readString();
    }


    public static final Parcelable.Creator<RandomTransferProjectEntity> CREATOR = new Parcelable.Creator<RandomTransferProjectEntity>() {
        @Override
        public RandomTransferProjectEntity createFromParcel(Parcel source) {
            return new RandomTransferProjectEntity(source);
        }

        @Override
        public RandomTransferProjectEntity[] newArray(int size) {
            return new RandomTransferProjectEntity[size];
        }
    };
}
