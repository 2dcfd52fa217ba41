package com.braleto.sdjj282.net;

import com.braleto.sdjj282.net.common.vo.CountryVO;
import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;
import com.braleto.sdjj282.net.constants.SysConfigEnum;
import com.pelbetec.bjhadkj.event.BaseMessageEvent;
import com.pelbetec.network.BaseDto;

import java.util.List;

/**
 * The countries of the street-view lists and the spots of one country; each answer is posted on
 * the EventBus in the event that the caller passes.
 */
public class MapVRAPI {

    public static void getCountryList(BaseMessageEvent<List<CountryVO>> event) {
        NRequestManager.post(() -> NRequestManager.create(InterfaceManager.MapVRInterface.class).countries(new BaseDto()), event);
    }

    public static void getCountryDataList(int pageIndex, BaseMessageEvent<PagedList<ScenicSpotVO>> event, long countryId) {
        // As CountrySubActivity asks: Google street views, international unless the China id.
        StreetViewListAPI.getStreetListNew("", "google", countryId,
                countryId != CacheUtils.getConfigInt(SysConfigEnum.MAPVR_CHINA_ID), pageIndex, event);
    }
}
