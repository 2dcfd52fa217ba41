/*
 * Carries the top-level list of MapGroup entries; only a getter exists, with no setter or filling
 * constructor.
 */
package com.braleto.sdjj282.bean;

import java.util.List;

public class LoadMData {

    private List<MapGroup> groupList;

    public List<MapGroup> getGroupList() {
        return groupList;
    }

}
