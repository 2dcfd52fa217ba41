/*
 * Parcelable country record. writeToParcel and the Parcel constructor move the five fields through
 * a Parcel in one fixed order, and Android calls CREATOR to rebuild the object, for example from
 * an Intent extra.
 */
package com.braleto.sdjj282.net.common.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A country of the street-view lists; check marks the one chosen in the country chips.
 */
public class CountryVO implements Parcelable {
    private long id;
    private String name;
    private String shortName;
    private String picimage;
    private boolean check;

    public CountryVO() {
    }

    /**
     * Reads must follow exactly the order and types used in writeToParcel. A new field has to be
     * added at the same position in both methods, or every later field is read wrong.
     */
    protected CountryVO(Parcel in) {
        id = in.readLong();
        name = in.readString();
        shortName = in.readString();
        picimage = in.readString();
        // The boolean travels as one byte, 1 for true and 0 for false.
        check = in.readByte() != 0;
    }

    /**
     * Android needs this public static field named CREATOR to rebuild the class from a Parcel.
     */
    public static final Creator<CountryVO> CREATOR = new Creator<CountryVO>() {
        @Override
        public CountryVO createFromParcel(Parcel in) {
            return new CountryVO(in);
        }

        @Override
        public CountryVO[] newArray(int size) {
            return new CountryVO[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeString(shortName);
        dest.writeString(picimage);
        dest.writeByte((byte) (check ? 1 : 0));
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public String getPicimage() {
        return picimage;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
