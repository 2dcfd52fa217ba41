package com.braleto.sdjj282.net;

import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.network.common.dto.SearchScenicSpotDto;

/**
 * Pages of street-view spots from the app's server; each answer is posted on the EventBus in the
 * event that the caller passes.
 */
public class StreetViewListAPI {

    /**
     * Spots of any country whose title holds keyword and whose tags hold tag.
     */
    public static void getStreetListNew(String keyword, String tag, boolean international, int pageIndex,
                                        BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        getStreetListNew(keyword, tag, 0L, international, pageIndex, event);
    }

    /**
     * Spots of one country (0 = any) whose title holds keyword and whose tags hold tag.
     */
    public static void getStreetListNew(String keyword, String tag, long countryId, boolean international, int pageIndex,
                                        BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        SearchScenicSpotDto dto = new SearchScenicSpotDto();
        dto.setKeyword(keyword);
        dto.setTag(tag);
        dto.setCountryId(countryId);
        dto.setInternational(international);
        dto.setPageIndex(pageIndex);
        getStreetListNew(dto, event);
    }

    public static void getStreetListNew(SearchScenicSpotDto dto, BaseMessageEvent<PagedList<ScenicSpotVO>> event) {
        NRequestManager.post(() -> NRequestManager.create(InterfaceManager.MapVRInterface.class).searchScenicSpots(dto), event);
    }
}
