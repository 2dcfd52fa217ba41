/*
 * Holds final references to the ad container and angle text views of one inflated layout.
 * ActivityFradienterBindingImpl looks them up by id and hands them in through the constructor.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fradienter layout that exposes the views its screen reads.
 */
public abstract class ActivityFradienterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView angleText;

  /**
   * The Impl passes 0 for _localFieldCount because it observes no fields, then supplies
   * bindings[1] and bindings[2].
   */
  public ActivityFradienterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView angleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.angleText = angleText;
  }
}
