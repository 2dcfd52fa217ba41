/*
 * Holds the about screen's app name, version and QQ text views, each set once by the constructor
 * from views the generated subclass finds by id.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_about layout that exposes the views AboutActivity reads.
 */
public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView appNameText;

  @NonNull
  public final TextView appVersionText;

  @NonNull
  public final TextView qqText;

  /**
   * The subclass passes 0 local fields, because the layout has no observable data.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appNameText,
      TextView appVersionText,
      TextView qqText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appNameText = appNameText;
    this.appVersionText = appVersionText;
    this.qqText = qqText;
  }
}
