/*
 * Stores final references to the Button and ImageView of the share layout, which
 * ActivityShareBindingImpl finds at slots 1 and 2 and passes to the constructor in that order.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_share layout that exposes the views ShareActivity reads.
 */
public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final Button btShare;

  @NonNull
  public final ImageView imageView;

  public ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btShare,
      ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btShare = btShare;
    this.imageView = imageView;
  }
}
