package com.pelbetec.bjhadkj.event;

import com.pelbetec.bjhadkj.bean.PoiBean;

import java.util.List;

/**
 * 搜索地点成功
 */
public class SearchBaiduPoiEvent extends BaseMessageEvent {

    private List<PoiBean> list;

    public List<PoiBean> getList() {
        return list;
    }

    /**
     * Returns this so it can be chained right after construction.
     */
    public SearchBaiduPoiEvent setList(List<PoiBean> list) {
        this.list = list;
        return this;
    }
}
