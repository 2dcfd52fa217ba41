package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the privacy layout that exposes the views the screen reads.
 */
public abstract class ActivityPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  public ActivityPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
  }
}
