/*
 * Base binding for the welcome layout that exposes the icons ImageView; ActivityWelcomeBindingImpl
 * finds the views in the inflated tree and passes them into this constructor.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityWelcomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icons;

  public ActivityWelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icons, RelativeLayout relBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icons = icons;
  }
}
