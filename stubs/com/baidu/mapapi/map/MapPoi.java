// Plain stand-in for the Baidu map SDK's MapPoi: a labelled place on the base map. The stand-in
// map draws no places, so none is ever clicked.
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
