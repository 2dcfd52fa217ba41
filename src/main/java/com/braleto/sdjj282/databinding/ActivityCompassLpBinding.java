package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.wiget.CompassSatelliteViewLP;

/**
 * Base binding for the compass lp layout. The screen reads the fields under these short
 * names: a is the ad container, b the luopan dial, c the map, d the title, e the magnetic
 * strength and f the notice line.
 */
public abstract class ActivityCompassLpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout a;

  @NonNull
  public final CompassSatelliteViewLP b;

  @NonNull
  public final MapView c;

  @NonNull
  public final TextView d;

  @NonNull
  public final TextView e;

  @NonNull
  public final TextView f;

  public ActivityCompassLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout a, CompassSatelliteViewLP b, MapView c, TextView d, TextView e, TextView f) {
    super(_bindingComponent, _root, _localFieldCount);
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }
}
