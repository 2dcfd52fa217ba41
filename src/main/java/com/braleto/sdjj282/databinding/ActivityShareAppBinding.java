/*
 * Holds typed references to the share screen's three views: the ad container, the share button and
 * the QR code image. The constructor hands the root and counts to ViewDataBinding and keeps each
 * view in a final field.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the share app layout that exposes the views the screen reads.
 */
public abstract class ActivityShareAppBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final Button btShare;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Views follow the base values in a fixed order; the types differ, so a swap here fails to
   * compile.
   */
  public ActivityShareAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      Button btShare,
      ImageView ivQrCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btShare = btShare;
    this.ivQrCode = ivQrCode;
  }
}
