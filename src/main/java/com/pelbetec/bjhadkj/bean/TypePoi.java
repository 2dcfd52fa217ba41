package com.pelbetec.bjhadkj.bean;

/**
 * Kind of a place in the search results. Stations list their lines in the address (";"
 * separated); lines have no distance to show.
 */
public enum TypePoi {
    POINT,
    BUS_STATION,
    SUBWAY_STATION,
    BUS_LINE,
    SUBWAY_LINE
}
