/*
 * Holds final references to the five views of a search layout: an ad container, a back ImageView,
 * a RecyclerView, a SmartRefreshLayout and a search CardView. ActivityMainSearchBindingImpl looks
 * up each id, places it in slots 1 to 5 and passes the views here in that order.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the main search layout that exposes the views its screen reads.
 */
public abstract class ActivityMainSearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final CardView searchCard;

  /**
   * All five slot types differ. Reordering these parameters without changing the Impl's casts
   * therefore fails to compile rather than binding the wrong view.
   */
  public ActivityMainSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, ImageView backImage, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, CardView searchCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.searchCard = searchCard;
  }
}
