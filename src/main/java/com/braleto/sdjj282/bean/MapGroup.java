/*
 * Models a three-level map catalogue: MapGroup holds MapSubGroups, which hold MapListBean entries,
 * each describing one map image or PDF. MapListBean turns its fields into locations:
 * getDownloadUrl and getThumbnailUrl choose between bundled asset paths built from group names and
 * position, and remote addresses rewritten from stored CDN URLs, while getLocalStorageFile maps
 * originalUrl to a file in the app's map directory. isPdf reads originalUrl, so every path method
 * needs originalUrl set first.
 */
package com.braleto.sdjj282.bean;

import base.common.app.helper.FileHelper;

import com.braleto.sdjj282.MyOApplication;
import com.braleto.sdjj282.net.CacheUtils;
import com.braleto.sdjj282.net.constants.FeatureEnum;

import java.io.File;
import java.util.List;

public class MapGroup {

    private String groupName;
    private String id;
    private String isExpanded;
    private List<MapSubGroup> subGroupList;

    /**
     * Always returns false; no field is consulted.
     */
    public boolean isCYMap(){
         return false;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getId() {
        return id;
    }

    public String getIsExpanded() {
        return isExpanded;
    }

    public List<MapSubGroup> getSubGroupList() {
        return subGroupList;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsExpanded(String isExpanded) {
        this.isExpanded = isExpanded;
    }

    public void setSubGroupList(List<MapSubGroup> subGroupList) {
        this.subGroupList = subGroupList;
    }

    public static class MapSubGroup {

        private String groupName;
        private String id;
        private List<MapListBean> mapList;

        public String getGroupName() {
            return groupName;
        }

        public String getId() {
            return id;
        }

        public List<MapListBean> getMapList() {
            return mapList;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMapList(List<MapListBean> mapList) {
            this.mapList = mapList;
        }

        /**
         * One map entry. Most setters return this for chaining, but setOriginalUrl, setPrice,
         * setSummary, setTitle and setUpdateDate return void and end a chain.
         */
        public static class MapListBean {
            private String groupId;
            private String groupName;
            private int id;
            private int mapType;
            private int orderInGroup;
            private String originalUrl;
            private String parentGroupName;
            private String parentId;

            private float price;

            private long size;
            private String summary;
            private String thumbnailUrl;
            private String title;
            private String updateDate;
            private String webUrl;

            /**
             * Ignores price and every field: each entry returns CacheUtils.canUse for the MAP_VR
             * feature, so one unlock covers all maps at once.
             */
            public boolean isBuy() {
                return CacheUtils.canUse(FeatureEnum.MAP_VR);
            }

            public String getGroupId() {
                return groupId;
            }

            public String getGroupName() {
                return groupName;
            }

            public int getId() {
                return id;
            }

            public int getMapType() {
                return mapType;
            }

            public int getOrderInGroup() {
                return orderInGroup;
            }

            public String getOriginalUrl() {
                return originalUrl;
            }

            public String getParentGroupName() {
                return parentGroupName;
            }

            public String getParentId() {
                return parentId;
            }

            public float getPrice() {
                return price;
            }

            public long getSize() {
                return size;
            }

            public String getSummary() {
                return summary;
            }

            /**
             * True only when title equals the fixed Chinese label; a null title gives false
             * because equals is called on the literal.
             */
            public boolean isChinaZQ() {
                return "中国政区".equals(title);
            }

            /**
             * For mapType 1 builds a relative asset path numbered orderInGroup + 1:
             * parentGroupName "A", groupName "B", orderInGroup 0 and a .png originalUrl give
             * chinaMap/A/B/1.png. Other types take originalUrl with its CDN prefix replaced by the
             * other host's prefix; a null originalUrl throws there.
             */
            public String getDownloadUrl() {
                String url;
                if (getMapType() == 1) {
                    // 本地离线图
                    url = "chinaMap/" + String.format("%s/%s/%s" + (isPdf() ? ".pdf" : ".png"), getParentGroupName(), getGroupName(), getOrderInGroup() + 1);
                    // Group "3", and entry id 101 in group "1", use originalUrl instead of the
                    // numbered asset path even though mapType is 1.
                    if ("3".equals(getGroupId()) || ("1".equals(getGroupId()) && getId() == 101))
                        url = getOriginalUrl();
                } else {
                    url = "http://www.maps.example/" + originalUrl.replace("https://cdn.maps.example/", "");
                }
                return url;
            }

            /**
             * Group id and parent group name come from the arguments, while parentId, id, mapType
             * and groupName come from the entry. Groups "1" and "2", or a parentId of "4", point
             * at the full-size bundled file, .pdf or .png, and id 101 in that branch uses
             * originalUrl.
             */
            public String getThumbnailUrl(String groupId, final String parentGroupName) {
                String url;
                if ("1".equals(groupId) || "2".equals(groupId) || "4".equals(getParentId())) {// 本地离线图
                    url = "file:///android_asset/chinaMap/" + String.format("%s/%s/%s" + (isPdf() ? ".pdf" : ".png"), parentGroupName, getGroupName(), getOrderInGroup() + 1);
                    if (getId() == 101) url = getOriginalUrl();
                } else {
                    // Elsewhere mapType 1 uses the bundled thumbnail folder under the chinaMap
                    // assets: parentGroupName "A", groupName "B", orderInGroup 2 give
                    // A/B/thumbnail/3.png, or 3.jpg when groupId is "3". Other types rewrite
                    // thumbnailUrl's prefix the same way getDownloadUrl rewrites originalUrl.
                    url = getMapType() == 1?
                            "file:///android_asset/chinaMap" + String.format("3".equals(groupId) ?
                                    "/%s/%s/thumbnail/%s.jpg" : "/%s/%s/thumbnail/%s.png", parentGroupName, getGroupName(), getOrderInGroup() + 1)
                            : "http://www.maps.example/" + thumbnailUrl.replace("https://cdn.maps.example/", "");
                }
                return url;
            }

            public String getTitle() {
                return title;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getWebUrl() {
                return webUrl;
            }

            public MapListBean setGroupId(String groupId) {
                this.groupId = groupId;
                return this;
            }

            public MapListBean setGroupName(String groupName) {
                this.groupName = groupName;
                return this;
            }

            public MapListBean setId(int id) {
                this.id = id;
                return this;
            }

            public MapListBean setMapType(int mapType) {
                this.mapType = mapType;
                return this;
            }

            public MapListBean setOrderInGroup(int orderInGroup) {
                this.orderInGroup = orderInGroup;
                return this;
            }

            public void setOriginalUrl(String originalUrl) {
                this.originalUrl = originalUrl;
            }

            public MapListBean setParentGroupName(String parentGroupName) {
                this.parentGroupName = parentGroupName;
                return this;
            }

            public MapListBean setParentId(String parentId) {
                this.parentId = parentId;
                return this;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public MapListBean setSize(long size) {
                this.size = size;
                return this;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public MapListBean setThumbnailUrl(String thumbnailUrl) {
                this.thumbnailUrl = thumbnailUrl;
                return this;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public MapListBean setWebUrl(String webUrl) {
                this.webUrl = webUrl;
                return this;
            }

            /**
             * Chooses .pdf versus .png for every path built in this class; a null originalUrl
             * throws NullPointerException.
             */
            public boolean isPdf() {
                return originalUrl.endsWith(".pdf");
            }

            /**
             * Only tests whether the file from getLocalStorageFile exists, not its size or
             * content.
             */
            public boolean isDownloaded() {
                return getLocalStorageFile().exists();
            }

            /**
             * The name is FileHelper.toFileName of originalUrl plus the isPdf extension, so
             * entries sharing an originalUrl share one local file.
             */
            public File getLocalStorageFile() {
                return new File(FileHelper.getDir(MyOApplication.getInstance(), "map"), FileHelper.toFileName(originalUrl) + (isPdf() ? ".pdf" : ".png"));
            }
        }
    }
}
