package com.pelbetec.bjhadkj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_setting layout. SettingActivity reads no view through it.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  public ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
