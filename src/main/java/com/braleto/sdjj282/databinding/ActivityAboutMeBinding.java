/*
 * Holds the five views of the about me layout that the binding found by id, so its screen can
 * reach them as fields; the subclass looks them up and passes them in, and no data is bound to
 * them.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the about me layout that exposes the views its screen reads.
 */
public abstract class ActivityAboutMeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order must match the subclass call, which passes slots 1 to 5 in this order.
   */
  public ActivityAboutMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout, ImageView ivIcon, TextView tvAppName, TextView tvQq,
      TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
    this.ivIcon = ivIcon;
    this.tvAppName = tvAppName;
    this.tvQq = tvQq;
    this.tvVersion = tvVersion;
  }
}
