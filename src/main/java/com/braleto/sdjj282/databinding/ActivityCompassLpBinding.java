/*
 * Holds six views of the compass lp layout so its screen can reach them as fields; the subclass
 * fills them from slots 1 to 6 in the order of the constructor below and binds no data.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;
import com.braleto.sdjj282.wiget.CompassSatelliteViewLP;

/**
 * Base binding for the compass lp layout: the ad container, the luopan dial, the map, the title,
 * the magnetic strength and the notice line.
 */
public abstract class ActivityCompassLpBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  /**
   * Slot 2 is cast to CompassSatelliteViewLP and slot 3 to the Baidu MapView, so those ids in the
   * layout must carry these view types or construction fails.
   */
  @NonNull
  public final CompassSatelliteViewLP compassView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvMagnetic;

  @NonNull
  public final TextView tvBaseUrl;

  public ActivityCompassLpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, CompassSatelliteViewLP compassView, MapView mapView,
      TextView tvTitle, TextView tvMagnetic, TextView tvBaseUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.compassView = compassView;
    this.mapView = mapView;
    this.tvTitle = tvTitle;
    this.tvMagnetic = tvMagnetic;
    this.tvBaseUrl = tvBaseUrl;
  }
}
