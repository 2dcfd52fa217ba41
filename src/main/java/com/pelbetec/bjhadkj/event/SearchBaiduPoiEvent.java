/*
 * Event that carries POI search results in its own list field, besides the inherited result
 * fields.
 */
package com.pelbetec.bjhadkj.event;

import com.braleto.sdjj282.bean.PoiModel;

import java.util.List;

/**
 * 搜索地点成功
 */
public class SearchBaiduPoiEvent extends BaseMessageEvent {

    private List<PoiModel> list;

    public List<PoiModel> getList() {
        return list;
    }

    /**
     * Returns this, so the list can be set in the same expression that builds the event.
     */
    public SearchBaiduPoiEvent setList(List<PoiModel> list) {
        this.list = list;
        return this;
    }
}
