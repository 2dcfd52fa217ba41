/*
 * Represents a named region with a list of child names, convertible to a Parcel and to a compact
 * JSON form in which the child names are joined by commas.
 */
package com.braleto.sdjj282.bean;

import android.os.Parcel;
import android.os.Parcelable;

import base.common.app.helper.StringHelper;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RegionBean implements Parcelable {
    private String name;
    private List<String> child;

    public RegionBean(){}

    public List<String> getChild() {
        return child;
    }

    public String getName() {
        return name;
    }

    public void setChild(List<String> child) {
        this.child = child;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void fromJSON(JSONObject jsonObject) {
        // Keys "a" and "b" match toJSON; child comes from Arrays.asList, a fixed-size list, so add
        // or remove on it throws UnsupportedOperationException.
        name=jsonObject.optString("a");
        child= Arrays.asList(StringHelper.split(jsonObject.optString("b"),","));
    }

    public JSONObject toJSON() throws JSONException {
        JSONObject jsonObject=new JSONObject();
        jsonObject.put("a",name);
        jsonObject.put("b",StringHelper.join(child,","));
        return jsonObject;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        // The Parcel constructor reads name then the list in this same order, getting back a
        // resizable ArrayList.
        dest.writeStringList(child);
    }

    public static final Parcelable.Creator<RegionBean> CREATOR = new Parcelable.Creator<RegionBean>() {
        @Override
        public RegionBean createFromParcel(Parcel in) {
            return new RegionBean(in);
        }

        @Override
        public RegionBean[] newArray(int size) {
            return new RegionBean[size];
        }
    };

    public RegionBean(Parcel in) {
        this.name=in.readString();
        this.child=in.createStringArrayList();
    }

}
