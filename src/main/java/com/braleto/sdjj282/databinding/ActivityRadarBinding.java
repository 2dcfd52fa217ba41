/*
 * Stores final references to the nine views of the radar layout, among them the
 * CompassSatelliteView, all set once by the constructor. ActivityRadarBindingImpl maps each id to
 * a slot of a 10-entry array and passes slots 1 to 9 here in order, keeping slot 0 as its own root
 * LinearLayout.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braleto.sdjj282.wiget.CompassSatelliteView;

/**
 * Base binding for the radar layout that exposes the views the screen reads.
 */
public abstract class ActivityRadarBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final CompassSatelliteView radarView;

  @NonNull
  public final LinearLayout satelliteTypeLayout;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvSatelliteCount;

  /**
   * The second parameter is the only CompassSatelliteView, so slot 2 must hold that view or the
   * subclass cast fails; the six TextView parameters take slots 4 to 9 and are matched by position
   * alone.
   */
  public ActivityRadarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      CompassSatelliteView radarView,
      LinearLayout satelliteTypeLayout,
      TextView tvAccuracy,
      TextView tvDegree,
      TextView tvDirection,
      TextView tvLatitude,
      TextView tvLongitude,
      TextView tvSatelliteCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.radarView = radarView;
    this.satelliteTypeLayout = satelliteTypeLayout;
    this.tvAccuracy = tvAccuracy;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLongitude = tvLongitude;
    this.tvSatelliteCount = tvSatelliteCount;
  }
}
