/*
 * Holds final references to the fourteen views a map screen reads, including a Baidu MapView, a
 * CardView and several TextView and ImageView controls. ActivityMain2BindingImpl maps their ids,
 * in alphabetical order, to slots 1 to 14 and passes them in field order. The root RelativeLayout
 * at slot 0 stays private in the Impl.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for the main2 layout that exposes the views its screen reads.
 */
public abstract class ActivityMain2Binding extends ViewDataBinding {
  @NonNull
  public final TextView btInitMap;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final LinearLayout featureView;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView imageCompass;

  @NonNull
  public final TextView imageGuomei;

  @NonNull
  public final TextView imageGuowai;

  @NonNull
  public final TextView imageVR;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView ivMapMinus;

  @NonNull
  public final TextView ivMapPlus;

  @NonNull
  public final TextView ivMapType;

  /**
   * The binding only stores this reference and makes no calls on it.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvTitle;

  /**
   * Fourteen views follow the three framework arguments, matching bindings[1] to bindings[14].
   * Adjacent parameters share types, such as the TextViews at slots 6 to 8 and 10 to 12, so
   * swapping two of them would still compile but bind the wrong view.
   */
  public ActivityMain2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btInitMap, CardView cardSearch, LinearLayout featureView, ImageView header,
      ImageView imageCompass, TextView imageGuomei, TextView imageGuowai, TextView imageVR,
      ImageView ivBack, TextView ivMapMinus, TextView ivMapPlus, TextView ivMapType,
      MapView mapView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btInitMap = btInitMap;
    this.cardSearch = cardSearch;
    this.featureView = featureView;
    this.header = header;
    this.imageCompass = imageCompass;
    this.imageGuomei = imageGuomei;
    this.imageGuowai = imageGuowai;
    this.imageVR = imageVR;
    this.ivBack = ivBack;
    this.ivMapMinus = ivMapMinus;
    this.ivMapPlus = ivMapPlus;
    this.ivMapType = ivMapType;
    this.mapView = mapView;
    this.tvTitle = tvTitle;
  }
}
