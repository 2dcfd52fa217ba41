/*
 * Holds the ad container, the commit button, the text input and the count label of the feed back
 * layout; the subclass passes them from slots 1 to 4 and binds no data.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the feed back layout that exposes the views its screen reads.
 */
public abstract class ActivityFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView btCommit;

  /**
   * This is the only EditText in this binding; the subclass casts slot 3 to it.
   */
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCount;

  public ActivityFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer, TextView btCommit, EditText etContent, TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.btCommit = btCommit;
    this.etContent = etContent;
    this.tvCount = tvCount;
  }
}
