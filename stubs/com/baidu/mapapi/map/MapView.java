// Plain stand-in for the Baidu map SDK's MapView: draws no tiles. It is a FrameLayout holding a map
// surface and a logo (child 1, an ImageView, as callers expect) and a BaiduMap that records what the
// code sets. A click on it is a tap at the map's centre.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class MapView extends FrameLayout {
    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context));
        addView(new ImageView(context));
        setClickable(true);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean performClick() {
        map.tap();
        return super.performClick();
    }

    /** No zoom controls are drawn. */
    public void showZoomControls(boolean show) {
    }

    public void onCreate(Context context, Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    /** A destroyed map calls no more listeners. */
    public void onDestroy() {
        map.destroyed = true;
    }
}
