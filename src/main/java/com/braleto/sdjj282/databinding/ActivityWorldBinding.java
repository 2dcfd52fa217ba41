/*
 * Base binding for a list screen layout that holds the ad container, the RecyclerView and the
 * SmartRefreshLayout around it. ActivityWorldBindingImpl finds these views through its id map and
 * hands them to this constructor.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWorldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The impl passes _localFieldCount 0 and the views from bindings[4], [3] and [2], which match
   * the slots it registers for adLinearLayout, recyclerView and refreshLayout.
   */
  public ActivityWorldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
