/*
 * Data for a title row: a name and a showMore flag, false unless given to the two-argument
 * constructor.
 */
package com.braleto.sdjj282.bean;

public class TitleItemEntity{
    public String name;
    public boolean showMore;
    public TitleItemEntity(String name) {
        this.name=name;
    }
    public TitleItemEntity(String name,boolean showMore) {
        this.name=name;
        this.showMore=showMore;
    }
}
