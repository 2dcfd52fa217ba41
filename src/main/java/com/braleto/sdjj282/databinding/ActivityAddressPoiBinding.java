/*
 * Holds the sixteen views of the address poi layout, among them a Baidu map view and a card view,
 * so its screen can reach them as fields. The subclass finds each by id into slots 1 to 16 of its
 * binding array and passes them to the constructor here, which only stores them; the binding sets
 * no data on them.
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
 * Base binding for the address poi layout that exposes the views its screen reads.
 */
public abstract class ActivityAddressPoiBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardGoThere;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCompass;

  /**
   * This field and the next three are TextView, not ImageView, and the subclass casts slots 5 to 8
   * to TextView, so changing a type here means changing that cast too.
   */
  @NonNull
  public final TextView ivMapMinus;

  @NonNull
  public final TextView ivMapPlus;

  @NonNull
  public final TextView ivMapType;

  @NonNull
  public final TextView ivMyLocation;

  @NonNull
  public final ImageView ivPanorama;

  @NonNull
  public final LinearLayout layoutNotice;

  @NonNull
  public final LinearLayout layoutPanorama;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCurrentPanorama;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNotice;

  /**
   * Arguments follow slot order, so mapView is slot 12 and tvNotice is slot 16; adding a view
   * means adding its id, slot and argument at the same position in both classes.
   */
  public ActivityAddressPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardGoThere, ImageView ivBack, ImageView ivClose, ImageView ivCompass,
      TextView ivMapMinus, TextView ivMapPlus, TextView ivMapType, TextView ivMyLocation,
      ImageView ivPanorama, LinearLayout layoutNotice, LinearLayout layoutPanorama,
      MapView mapView, TextView tvAddress, TextView tvCurrentPanorama, TextView tvName,
      TextView tvNotice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardGoThere = cardGoThere;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivCompass = ivCompass;
    this.ivMapMinus = ivMapMinus;
    this.ivMapPlus = ivMapPlus;
    this.ivMapType = ivMapType;
    this.ivMyLocation = ivMyLocation;
    this.ivPanorama = ivPanorama;
    this.layoutNotice = layoutNotice;
    this.layoutPanorama = layoutPanorama;
    this.mapView = mapView;
    this.tvAddress = tvAddress;
    this.tvCurrentPanorama = tvCurrentPanorama;
    this.tvName = tvName;
    this.tvNotice = tvNotice;
  }
}
