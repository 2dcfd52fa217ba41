/*
 * Groups payload types for location and street-view results. Each nested class only fixes
 * BaseMessageEvent's response type T, so receivers tell results apart by class rather than by
 * content. Several classes share the same PagedList<ScenicSpotVO> payload and differ only in type.
 */
package com.pelbetec.bjhadkj.event;

import com.braleto.sdjj282.bean.PoiModel;
import com.braleto.sdjj282.net.PagedList;
import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

import java.util.List;

public class StreetMessageEvent {

    /**
     * 百度定位结果回调
     */
    public static class BaiduLocationMessageEvent extends BaseMessageEvent<Object> {
    }

    /**
     * 获取街景集合
     */
    public static class SearchDomesticListMessageEvent extends BaseMessageEvent<List<PoiModel>> {
    }

    /**
     * 获取街景国外集合
     */
    public static class SearchOverseasListMessageEvent extends BaseMessageEvent<Object> {
    }

    /**
     *广场列表取当前图片请求结果
     */
    public static class PanoramaListMessageEvent extends BaseMessageEvent<Object> {
    }

    /**
     * 列表item 点击请求结果
     */
    public static class StreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
        /**
         * Extra flag sent along with the paged scenic-spot response; it is the only field any
         * nested class here adds.
         */
        public boolean international;
    }


    /**
     * Carries countries as a plain List, unlike the PagedList payloads of the classes that follow.
     */
    public static class CountryListMessageEvent extends BaseMessageEvent<List<CountryVO>> {
    }

    /**
     * Same payload as StreetViewListMessageEvent but without the international flag; a separate
     * class keeps its receivers apart from that event's.
     */
    public static class StreetViewListMessageEvent2 extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class StreetViewListMessageEvent3 extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class CountrySubListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class SearchHometownListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class CountryListDataMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class StreetViewListSearchRecommendMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

    public static class SearchStreetViewListMessageEvent extends BaseMessageEvent<PagedList<ScenicSpotVO>> {
    }

}
