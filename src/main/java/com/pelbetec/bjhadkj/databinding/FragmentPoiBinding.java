/*
 * Holds final references to eleven views of its layout. They are set once, when
 * FragmentPoiBindingImpl passes slots 1 to 11 of the array that mapBindings builds from view ids,
 * with zero observed fields.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for the fragment_poi layout that exposes the views PoiFragment reads.
 */
public abstract class FragmentPoiBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLocation;

  @NonNull
  public final TextView ivBack;

  @NonNull
  public final TextView ivMapType;

  @NonNull
  public final TextView ivNavi;

  @NonNull
  public final TextView ivZoomIn;

  @NonNull
  public final TextView ivZoomOut;

  @NonNull
  public final MapView map;

  /**
   * Typed as a plain View, so the cast from slot 8 accepts any view the layout has under the
   * panoramaInclude id.
   */
  @NonNull
  public final View panoramaInclude;

  @NonNull
  public final TextView tvAddressName;

  @NonNull
  public final TextView tvMapNo;

  @NonNull
  public final TextView tvPoiAddress;

  /**
   * Arguments match by position only, and the nine TextView arguments can trade places unnoticed,
   * so their order must follow slots 1 to 11.
   */
  public FragmentPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLocation,
      TextView ivBack,
      TextView ivMapType,
      TextView ivNavi,
      TextView ivZoomIn,
      TextView ivZoomOut,
      MapView map,
      View panoramaInclude,
      TextView tvAddressName,
      TextView tvMapNo,
      TextView tvPoiAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLocation = btnLocation;
    this.ivBack = ivBack;
    this.ivMapType = ivMapType;
    this.ivNavi = ivNavi;
    this.ivZoomIn = ivZoomIn;
    this.ivZoomOut = ivZoomOut;
    this.map = map;
    this.panoramaInclude = panoramaInclude;
    this.tvAddressName = tvAddressName;
    this.tvMapNo = tvMapNo;
    this.tvPoiAddress = tvPoiAddress;
  }
}
