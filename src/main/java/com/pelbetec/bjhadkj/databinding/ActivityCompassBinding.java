/*
 * Holds the compass screen's custom CompassView and its direction and lock text views, each set
 * once by the constructor from views the generated subclass finds by id.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelbetec.bjhadkj.view.CompassView;

/**
 * Base binding for the pel_activity_compass layout that exposes the views CompassFragment reads.
 */
public abstract class ActivityCompassBinding extends ViewDataBinding {
  @NonNull
  public final CompassView compassView;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView lockText;

  /**
   * Argument order must match the subclass's slots: compassView from slot 1, directionText from 2,
   * lockText from 3.
   */
  public ActivityCompassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView compassView,
      TextView directionText,
      TextView lockText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.directionText = directionText;
    this.lockText = lockText;
  }
}
