/*
 * Holds one place (names, address codes, coordinates and a foreign-place flag) and carries it
 * between components and storage in two forms, an Android Parcel and a JSONObject. The Parcel
 * constructor and writeToParcel must keep the same field order, and fromJSON and toJSON must keep
 * the same keys. Two instances are equal when latitude and longitude match, so hash-based sets
 * treat places at the same coordinates as one regardless of name. typePoi takes part in neither
 * form.
 */
package com.braleto.sdjj282.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.pelbetec.bjhadkj.bean.TypePoi;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Objects;

public class PoiModel implements Parcelable {

    private String name;
    private String address;
    private String uid;
    private String city;
    private String adcode;// 区域码
    private String typeCode;
    private String typeDes;
    private String info;
    private double accuracy;// 精度
    private double altitude;// 海拔
    private double latitude;
    private double longitude;
    private boolean isWorld;// 是否是国外地点
    /**
     * No method assigns typePoi, so every instance, including ones rebuilt from a Parcel or JSON,
     * reports POINT.
     */
    private TypePoi typePoi = TypePoi.POINT;// 地点类型，搜索结果都是普通地点

    public PoiModel() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: eight strings, four doubles,
     * then one byte for isWorld; a change on either side must be mirrored on the other.
     */
    public PoiModel(Parcel in) {
        name = in.readString();
        address = in.readString();
        uid = in.readString();
        city = in.readString();
        adcode = in.readString();
        typeCode = in.readString();
        typeDes = in.readString();
        info = in.readString();
        accuracy = in.readDouble();
        altitude = in.readDouble();
        latitude = in.readDouble();
        longitude = in.readDouble();
        isWorld = in.readByte() != 0;
    }

    /**
     * The Android framework calls this to rebuild instances from a Parcel through the constructor
     * above.
     */
    public static final Creator<PoiModel> CREATOR = new Creator<PoiModel>() {
        @Override
        public PoiModel createFromParcel(Parcel in) {
            return new PoiModel(in);
        }

        @Override
        public PoiModel[] newArray(int size) {
            return new PoiModel[size];
        }
    };

    // 经纬度相同即视为同一地点
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Any object that is not a PoiModel, including null, gives false.
        if (o instanceof PoiModel) {
            PoiModel model = (PoiModel) o;
            // Exact double comparison, so a tiny rounding gap makes two points unequal.
            return model.getLatitude() == getLatitude() && model.getLongitude() == getLongitude();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two coordinates that equals compares, so equal points fall into the same
        // hash bucket.
        return Objects.hash(getLatitude(), getLongitude());
    }

    public double getAccuracy() {
        return accuracy;
    }

    public String getAdcode() {
        TextUtils.isEmpty(adcode);
        return adcode;
    }

    public String getAddress() {
        return address;
    }

    public double getAltitude() {
        return altitude;
    }

    public String getCity() {
        return city;
    }

    public String getInfo() {
        return info;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeDes() {
        return typeDes;
    }

    public String getUid() {
        return uid;
    }

    public boolean isWorld() {
        return isWorld;
    }

    public TypePoi getTypePoi() {
        return typePoi;
    }

    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public PoiModel setAdcode(String adcode) {
        this.adcode = adcode;
        return this;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAltitude(double altitude) {
        this.altitude = altitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setName(String name) {
        this.name = name;
    }

    public PoiModel setTypeCode(String typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    public PoiModel setTypeDes(String typeDes) {
        this.typeDes = typeDes;
        return this;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Returns this so it chains with setAdcode, setTypeCode and setTypeDes; the other setters
     * return void.
     */
    public PoiModel setWorld(boolean world) {
        isWorld = world;
        return this;
    }

    /**
     * Missing string keys become "", missing numbers 0 and a missing isWorld false.
     */
    public void fromJSON(JSONObject jsonObject) {
        // Reads the keys toJSON writes, overwriting every field whether or not its key is present;
        // typePoi is not read.
        name = jsonObject.optString("name");
        typeCode = jsonObject.optString("typeCode");
        typeDes = jsonObject.optString("typeDes");
        address = jsonObject.optString("address");
        uid = jsonObject.optString("uid");
        city = jsonObject.optString("city");
        adcode = jsonObject.optString("adcode");
        info = jsonObject.optString("info");
        accuracy = jsonObject.optDouble("accuracy", 0);
        altitude = jsonObject.optDouble("altitude", 0);
        latitude = jsonObject.optDouble("latitude", 0);
        longitude = jsonObject.optDouble("longitude", 0);
        isWorld = jsonObject.optBoolean("isWorld");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(address);
        dest.writeString(uid);
        dest.writeString(city);
        dest.writeString(adcode);
        dest.writeString(typeCode);
        dest.writeString(typeDes);
        dest.writeString(info);
        dest.writeDouble(accuracy);
        dest.writeDouble(altitude);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeByte((byte) (isWorld ? 1 : 0));
    }

    /**
     * Android's JSONObject.put drops a key whose value is null, so a null string field comes back
     * as "" through fromJSON. A NaN or infinite coordinate makes put throw JSONException.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("name",name);
        jsonObject.put("typeDes",typeDes);
        jsonObject.put("typeCode",typeCode);
        jsonObject.put("address",address);
        jsonObject.put("uid",uid);
        jsonObject.put("city",city);
        jsonObject.put("adcode",adcode);
        jsonObject.put("info",info);
        jsonObject.put("accuracy",accuracy);
        jsonObject.put("altitude",altitude);
        jsonObject.put("latitude",latitude);
        jsonObject.put("longitude",longitude);
        jsonObject.put("isWorld",isWorld);
        return jsonObject;
    }

    @Override
    public String toString() {
        // Falls back to Object.toString, the class name and hash, when toJSON throws, for example
        // on a NaN coordinate.
        String strReturn = super.toString();
        try {
            JSONObject jsonObject = toJSON();
            strReturn = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return strReturn;
    }

}
