package com.pelbetec.bjhadkj.event;

/**
 * Only a namespace for the nested event types below; each subclass exists so subscribers can tell
 * the results apart.
 */
public class StreetMessageEvent {

    /**
     * 百度定位结果回调
     */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent {
    }

    /**
     * 获取街景集合
     */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 获取街景国外集合
     */
    public static class SearchOverseasListMessageEvent extends BaseMessageEvent {
    }

    /**
     *广场列表取当前图片请求结果
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent {
    }

    /**
     * 列表item 点击请求结果
     */
    public static class StreetViewListMessageEvent extends BaseMessageEvent {
        /**
         * Set by the sender to say whether the clicked item belongs to the overseas list.
         */
        public boolean international;
    }


    public static class CountryListMessageEvent extends BaseMessageEvent {
    }

}
