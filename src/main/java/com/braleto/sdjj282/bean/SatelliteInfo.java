/*
 * Carries one satellite's status from a location fix: id, constellation type, elevation, azimuth,
 * signal strength and three flags. It travels between Android components as a Parcel; the Parcel
 * constructor, readFromParcel and writeToParcel all use the same sequence of two ints, three
 * floats and three bytes, and must stay in step. Fields are public, so the getters and setters are
 * one of two ways to reach them.
 */
package com.braleto.sdjj282.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 卫星参数信息
 */

public class SatelliteInfo implements Parcelable {

    public int svid;
    public int type;
    public float elevationDegrees; //仰角
    public float azimuthDegrees; //方位
    public float cn0DbHz; //信噪比
    public boolean hasAlmanacData;
    public boolean hasEphemerisData;
    public boolean usedInFix;

    /**
     * Sets only the two angles; svid, type and cn0DbHz stay 0 and the three flags stay false.
     */
    public SatelliteInfo(float elevationDegrees, float azimuthDegrees) {
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
    }

    public SatelliteInfo(int svid, int type, float elevationDegrees, float azimuthDegrees, float cn0DbHz, boolean hasAlmanacData, boolean hasEphemerisData, boolean usedInFix) {
        this.svid = svid;
        this.type = type;
        this.elevationDegrees = elevationDegrees;
        this.azimuthDegrees = azimuthDegrees;
        this.cn0DbHz = cn0DbHz;
        this.hasAlmanacData = hasAlmanacData;
        this.hasEphemerisData = hasEphemerisData;
        this.usedInFix = usedInFix;
    }

    /**
     * Builds a new instance from a Parcel; readFromParcel below refills an existing instance with
     * the identical read sequence.
     */
    public SatelliteInfo(Parcel in) {
        svid = in.readInt();
        type = in.readInt();
        elevationDegrees = in.readFloat();
        azimuthDegrees = in.readFloat();
        cn0DbHz = in.readFloat();
        hasAlmanacData = in.readByte() != 0;
        hasEphemerisData = in.readByte() != 0;
        usedInFix = in.readByte() != 0;
    }

    public static final Creator<SatelliteInfo> CREATOR = new Creator<SatelliteInfo>() {
        @Override
        public SatelliteInfo createFromParcel(Parcel in) {
            return new SatelliteInfo(in);
        }

        @Override
        public SatelliteInfo[] newArray(int size) {
            return new SatelliteInfo[size];
        }
    };

    public float getAzimuthDegrees() {
        return azimuthDegrees;
    }

    public float getCn0DbHz() {
        return cn0DbHz;
    }

    public float getElevationDegrees() {
        return elevationDegrees;
    }

    public int getSvid() {
        return svid;
    }

    public int getType() {
        return type;
    }

    public boolean isHasAlmanacData() {
        return hasAlmanacData;
    }

    public boolean isHasEphemerisData() {
        return hasEphemerisData;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    /**
     * Must read in writeToParcel's order; reading out of step would, for example, put the azimuth
     * float into elevationDegrees.
     */
    public void readFromParcel(Parcel in) {
        this.svid = in.readInt();
        this.type = in.readInt();
        this.elevationDegrees = in.readFloat();
        this.azimuthDegrees = in.readFloat();
        this.cn0DbHz = in.readFloat();
        this.hasAlmanacData = in.readByte() != 0;
        this.hasEphemerisData = in.readByte() != 0;
        this.usedInFix = in.readByte() != 0;
    }

    public void setAzimuthDegrees(float azimuthDegrees) {
        this.azimuthDegrees = azimuthDegrees;
    }

    public void setCn0DbHz(float cn0DbHz) {
        this.cn0DbHz = cn0DbHz;
    }

    public void setElevationDegrees(float elevationDegrees) {
        this.elevationDegrees = elevationDegrees;
    }

    public void setHasAlmanacData(boolean hasAlmanacData) {
        this.hasAlmanacData = hasAlmanacData;
    }

    public void setHasEphemerisData(boolean hasEphemerisData) {
        this.hasEphemerisData = hasEphemerisData;
    }

    public void setSvid(int svid) {
        this.svid = svid;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUsedInFix(boolean usedInFix) {
        this.usedInFix = usedInFix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as a byte 1 or 0; both readers treat any non-zero byte as true.
        dest.writeInt(svid);
        dest.writeInt(type);
        dest.writeFloat(elevationDegrees);
        dest.writeFloat(azimuthDegrees);
        dest.writeFloat(cn0DbHz);
        dest.writeByte((byte) (hasAlmanacData ? 1 : 0));
        dest.writeByte((byte) (hasEphemerisData ? 1 : 0));
        dest.writeByte((byte) (usedInFix ? 1 : 0));
    }
}
