/*
 * Holds final references to three views of one inflated layout, which ActivityVistaBindingImpl
 * looks up by id through mapBindings and passes in once at construction.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_vista layout that exposes the views VistaActivity reads.
 */
public abstract class ActivityVistaBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView search;

  @NonNull
  public final LinearLayout searchLayoutRoot;

  /**
   * Arguments match by position only, so swapping the two LinearLayout arguments still compiles
   * and casts without error.
   */
  public ActivityVistaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReturn,
      TextView search,
      LinearLayout searchLayoutRoot) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReturn = llReturn;
    this.search = search;
    this.searchLayoutRoot = searchLayoutRoot;
  }
}
