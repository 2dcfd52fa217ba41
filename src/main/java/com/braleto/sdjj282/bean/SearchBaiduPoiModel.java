/*
 * Mirrors a place-search reply: a status code, a message and a list of ResultBean hits, each with
 * address parts, name, tag, uid and a nested LocationBean holding coordinates. Every setter at all
 * three levels returns its own object, so values can be filled in one chained expression. No
 * parsing happens here; fields stay null or 0 until set.
 */
package com.braleto.sdjj282.bean;

import java.util.List;

public class SearchBaiduPoiModel {

    private int status;
    private String message;
    private List<ResultBean> result;

    /**
     * One search hit; coordinates sit in a nested object, so reading them takes
     * getLocation().getLat() and needs location to be non-null.
     */
    public static class ResultBean {
        private String address;
        private String business;
        private String city;
        private String cityid;
        private String district;
        private LocationBean location;
        private String name;
        private String tag;
        private String uid;

        public String getAddress() {
            return address;
        }

        public String getBusiness() {
            return business;
        }

        public String getCity() {
            return city;
        }

        public String getCityid() {
            return cityid;
        }

        public String getDistrict() {
            return district;
        }

        public LocationBean getLocation() {
            return location;
        }

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }

        public String getUid() {
            return uid;
        }

        public ResultBean setAddress(String address) {
            this.address = address;
            return this;
        }

        public ResultBean setBusiness(String business) {
            this.business = business;
            return this;
        }

        public ResultBean setCity(String city) {
            this.city = city;
            return this;
        }

        public ResultBean setCityid(String cityid) {
            this.cityid = cityid;
            return this;
        }

        public ResultBean setDistrict(String district) {
            this.district = district;
            return this;
        }

        public ResultBean setLocation(LocationBean location) {
            this.location = location;
            return this;
        }

        public ResultBean setName(String name) {
            this.name = name;
            return this;
        }

        public ResultBean setTag(String tag) {
            this.tag = tag;
            return this;
        }

        public ResultBean setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public static class LocationBean {

            /**
             * Boxed Double so an absent coordinate can be null; unboxing a null lat or lng into a
             * double throws NullPointerException.
             */
            private Double lat;
            private Double lng;

            public Double getLat() {
                return lat;
            }

            public Double getLng() {
                return lng;
            }

            public LocationBean setLat(Double lat) {
                this.lat = lat;
                return this;
            }

            public LocationBean setLng(Double lng) {
                this.lng = lng;
                return this;
            }
        }
    }

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when no list was set, so iteration needs a null check.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public SearchBaiduPoiModel setStatus(int status) {
        this.status = status;
        return this;
    }

    public SearchBaiduPoiModel setMessage(String message) {
        this.message = message;
        return this;
    }

    public SearchBaiduPoiModel setResult(List<ResultBean> result) {
        this.result = result;
        return this;
    }
}
