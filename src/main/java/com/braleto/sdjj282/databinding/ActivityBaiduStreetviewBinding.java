package com.braleto.sdjj282.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the baidu streetview layout. Its screen reads no field and finds its views
 * by id.
 */
public abstract class ActivityBaiduStreetviewBinding extends ViewDataBinding {
  public ActivityBaiduStreetviewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
