/*
 * Holds the ten views of the compass layout, among them a CompassView and text views for degree,
 * direction and coordinates, so its screen can reach them as fields. The subclass maps them to
 * slots 1 to 10 and passes them in; no data is bound to them.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.braleto.sdjj282.wiget.CompassView;

/**
 * Base binding for the compass layout that exposes the views its screen reads.
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btnHorizontal;

  @NonNull
  public final TextView btnLock;

  /**
   * Slot 4 of the subclass's binding array is cast to CompassView, so the layout's view with this
   * id must be one or construction fails.
   */
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDirection;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLatitudeName;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvLongitudeName;

  /**
   * The subclass passes 0 for _localFieldCount, and its onFieldChange always returns false, so no
   * field of this layout is observed.
   */
  public ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btnHorizontal, TextView btnLock, CompassView compassView,
      TextView tvDegree, TextView tvDirection, TextView tvLatitude, TextView tvLatitudeName,
      TextView tvLongitude, TextView tvLongitudeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btnHorizontal = btnHorizontal;
    this.btnLock = btnLock;
    this.compassView = compassView;
    this.tvDegree = tvDegree;
    this.tvDirection = tvDirection;
    this.tvLatitude = tvLatitude;
    this.tvLatitudeName = tvLatitudeName;
    this.tvLongitude = tvLongitude;
    this.tvLongitudeName = tvLongitudeName;
  }
}
