package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the aim descriptions layout that exposes the views its screen reads.
 */
public abstract class ActivityAimDescriptionsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adLinearLayout;

  public ActivityAimDescriptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adLinearLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adLinearLayout = adLinearLayout;
  }
}
