/*
 * Holds a list of ScenicSpotVO as one object, keeping the caller's list reference uncopied.
 */
package com.braleto.sdjj282.bean;

import com.braleto.sdjj282.net.common.vo.ScenicSpotVO;

import java.util.List;

public class ScenicSpotVOListAdapterBean{
    public List<ScenicSpotVO> list;
    public ScenicSpotVOListAdapterBean(List<ScenicSpotVO> list){
        this.list=list;
    }
}
