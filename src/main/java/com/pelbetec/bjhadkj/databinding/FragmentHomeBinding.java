/*
 * Holds final references to ten views of the home layout. They are set once, when
 * FragmentHomeBindingImpl passes slots 1 to 10 of the array that mapBindings builds from view ids.
 * The root view is kept only in that subclass, and zero observed fields are passed, so this
 * binding carries views and no data.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for the fragment_home layout that exposes the views HomeFragment reads.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView button1;

  @NonNull
  public final TextView button2;

  @NonNull
  public final TextView button3;

  @NonNull
  public final TextView locationButton;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView mapGaodeNoText;

  @NonNull
  public final TextView mapTypeButton;

  @NonNull
  public final LinearLayout searchCard;

  @NonNull
  public final TextView zoomInButton;

  @NonNull
  public final TextView zoomOutButton;

  /**
   * Arguments match by position only, and the eight TextView arguments can be reordered with no
   * compile error or ClassCastException, so their order must follow the slots in
   * FragmentHomeBindingImpl.
   */
  public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button1,
      TextView button2,
      TextView button3,
      TextView locationButton,
      MapView map,
      TextView mapGaodeNoText,
      TextView mapTypeButton,
      LinearLayout searchCard,
      TextView zoomInButton,
      TextView zoomOutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.locationButton = locationButton;
    this.map = map;
    this.mapGaodeNoText = mapGaodeNoText;
    this.mapTypeButton = mapTypeButton;
    this.searchCard = searchCard;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }
}
