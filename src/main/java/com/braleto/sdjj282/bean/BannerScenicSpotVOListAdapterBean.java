/*
 * Holds a list of ScenicSpotVO in one object, keeping the given list reference without copying it.
 */
package com.braleto.sdjj282.bean;

import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

import java.util.List;

public class BannerScenicSpotVOListAdapterBean{
    public List<ScenicSpotVO> list;
    public BannerScenicSpotVOListAdapterBean(List<ScenicSpotVO> list){
        this.list=list;
    }
}
