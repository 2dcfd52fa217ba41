/*
 * Holds a list of CountryVO in one object; the list reference is stored uncopied.
 */
package com.braleto.sdjj282.bean;

import com.braleto.sdjj282.net.common.vo.CountryVO;

import java.util.List;

public class MoreCountryAdapterBean{
    public List<CountryVO> list;
    public MoreCountryAdapterBean(List<CountryVO> list){
        this.list=list;
    }
}
