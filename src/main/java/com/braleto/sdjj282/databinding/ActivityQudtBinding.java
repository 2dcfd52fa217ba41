package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the regional map list layout that exposes the views the screen reads.
 */
public abstract class ActivityQudtBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final RecyclerView mapList;

  public ActivityQudtBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      RecyclerView mapList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.mapList = mapList;
  }
}
