/*
 * Holds typed references to the ten views of the street search screen: the search box with its
 * back, clear and search icons, the result list inside its refresh layout, the empty and title
 * texts, and the ad and result containers. A subclass finds these views and passes them to the
 * constructor, which hands the root and counts to ViewDataBinding and then stores each view once
 * in a final field.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for the street view search layout that exposes the views the screen reads.
 */
public abstract class ActivitySearchStreetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout wraps the result list and adds pull-to-refresh and load-more gestures
   * around it.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout resultContainer;

  @NonNull
  public final TextView resultTitle;

  /**
   * Views must come in this order after the three base values; three ImageViews, two LinearLayouts
   * and two TextViews share types, so swapped arguments still compile but bind views to the wrong
   * fields.
   */
  public ActivitySearchStreetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView emptyView,
      EditText etSearch,
      ImageView ivBack,
      ImageView ivClear,
      ImageView ivSearch,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      LinearLayout resultContainer,
      TextView resultTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivSearch = ivSearch;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultContainer = resultContainer;
    this.resultTitle = resultTitle;
  }
}
