/*
 * Holds final references to the ten views of the search layout, including an EditText, a
 * RecyclerView and a SmartRefreshLayout, each set once when the binding is built.
 * ActivitySearchBindingImpl builds an 11-slot array from its id map, casts slots 1 to 10 and
 * passes them here in slot order, keeping slot 0 as its root LinearLayout and a local field count
 * of 0, so no observable fields are tracked.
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
 * Base binding for the place search layout that exposes the views the screen reads.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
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
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView resultHeader;

  @NonNull
  public final LinearLayout resultLayout;

  @NonNull
  public final TextView tvSearch;

  /**
   * Argument order follows the slots: R.id.refreshLayout sits at slot 7 and so arrives as the
   * seventh view, refreshLayout; the two ImageView and two LinearLayout parameters rely on
   * position alone.
   */
  public ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView emptyView,
      EditText etSearch,
      ImageView ivBack,
      ImageView ivClear,
      RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout,
      TextView resultHeader,
      LinearLayout resultLayout,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.emptyView = emptyView;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.resultHeader = resultHeader;
    this.resultLayout = resultLayout;
    this.tvSearch = tvSearch;
  }
}
