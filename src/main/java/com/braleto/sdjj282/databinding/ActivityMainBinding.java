/*
 * Holds final references to the twenty-seven views of the main layout: twelve TextViews, six
 * LinearLayouts, five CardViews, two ImageViews, a Baidu MapView and a RecyclerView.
 * ActivityMainBindingImpl resolves each id to slots 1 to 27, ordered alphabetically by id name,
 * and passes them to the constructor in that same order. The root LinearLayout at slot 0 is kept
 * private in the Impl and is not exposed here.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mapapi.map.MapView;

/**
 * Base binding for the main layout that exposes the views its screen reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView btInitMap;

  @NonNull
  public final CardView cardHaiBas;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final CardView cardViewktlp;

  /**
   * This is a plain ImageView, so any rotation or drawing has to be applied by the code that reads
   * this field.
   */
  @NonNull
  public final ImageView compassView;

  @NonNull
  public final LinearLayout featureLayout;

  @NonNull
  public final LinearLayout firstTab;

  @NonNull
  public final LinearLayout firstTabContent;

  @NonNull
  public final TextView firstTabText;

  @NonNull
  public final CardView fxzn;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final LinearLayout headerRoot;

  @NonNull
  public final TextView imageGuomei;

  @NonNull
  public final TextView imageGuowai;

  /**
   * Despite the image prefix this is a CardView, while imageGuomei, imageGuowai and imageVR are
   * TextViews. Code that casts or assigns these fields must use the declared types.
   */
  @NonNull
  public final CardView imageQY;

  @NonNull
  public final TextView imageVR;

  @NonNull
  public final TextView locateButton;

  @NonNull
  public final TextView mapTypeButton;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView radarButton;

  /**
   * The binding sets neither an adapter nor a layout manager on this list.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout secondTab;

  @NonNull
  public final LinearLayout secondTabContent;

  @NonNull
  public final TextView secondTabText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView zoomInButton;

  @NonNull
  public final TextView zoomOutButton;

  /**
   * Parameters follow the alphabetical slot order of the Impl. Runs of the same type, such as
   * three CardViews at slots 2 to 4 and the TextViews at slots 16 to 18, mean that a swapped pair
   * would still compile and silently exchange two views. Any new view needs a new slot, a larger
   * array size passed to mapBindings, and a parameter here at the matching position.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btInitMap, CardView cardHaiBas, CardView cardSearch, CardView cardViewktlp,
      ImageView compassView, LinearLayout featureLayout, LinearLayout firstTab,
      LinearLayout firstTabContent, TextView firstTabText, CardView fxzn, ImageView headerImage,
      LinearLayout headerRoot, TextView imageGuomei, TextView imageGuowai, CardView imageQY,
      TextView imageVR, TextView locateButton, TextView mapTypeButton, MapView mapView,
      TextView radarButton, RecyclerView recyclerView, LinearLayout secondTab,
      LinearLayout secondTabContent, TextView secondTabText, TextView titleText,
      TextView zoomInButton, TextView zoomOutButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btInitMap = btInitMap;
    this.cardHaiBas = cardHaiBas;
    this.cardSearch = cardSearch;
    this.cardViewktlp = cardViewktlp;
    this.compassView = compassView;
    this.featureLayout = featureLayout;
    this.firstTab = firstTab;
    this.firstTabContent = firstTabContent;
    this.firstTabText = firstTabText;
    this.fxzn = fxzn;
    this.headerImage = headerImage;
    this.headerRoot = headerRoot;
    this.imageGuomei = imageGuomei;
    this.imageGuowai = imageGuowai;
    this.imageQY = imageQY;
    this.imageVR = imageVR;
    this.locateButton = locateButton;
    this.mapTypeButton = mapTypeButton;
    this.mapView = mapView;
    this.radarButton = radarButton;
    this.recyclerView = recyclerView;
    this.secondTab = secondTab;
    this.secondTabContent = secondTabContent;
    this.secondTabText = secondTabText;
    this.titleText = titleText;
    this.zoomInButton = zoomInButton;
    this.zoomOutButton = zoomOutButton;
  }
}
