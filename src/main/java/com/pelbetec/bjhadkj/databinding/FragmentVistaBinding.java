package com.pelbetec.bjhadkj.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_vista layout. VistaFragment reads no view through it.
 */
public abstract class FragmentVistaBinding extends ViewDataBinding {
  public FragmentVistaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
