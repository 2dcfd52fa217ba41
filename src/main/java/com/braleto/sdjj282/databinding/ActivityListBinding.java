/*
 * Holds final references to the ad container, RecyclerView and SmartRefreshLayout of one inflated
 * layout. ActivityListBindingImpl resolves their ids into slots 1 to 3 and passes them here in
 * that order.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the list layout that exposes the views its screen reads.
 */
public abstract class ActivityListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Argument order pairs with the Impl's casts: bindings[1] is the LinearLayout, bindings[2] the
   * RecyclerView and bindings[3] the refresh layout.
   */
  public ActivityListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
