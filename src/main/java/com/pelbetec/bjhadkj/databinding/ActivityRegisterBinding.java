/*
 * Stores final references to six views of the register layout: a Button, three EditTexts, a
 * TextView and a LinearLayout. ActivityRegisterBindingImpl casts the views found at slots 1 to 6
 * and passes them to the constructor in that order, so the parameter order here must stay matched
 * to its slot numbers.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_register layout that exposes the views RegisterActivity reads.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRegister;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordConfirm;

  @NonNull
  public final EditText etUsername;

  /**
   * Typed as a TextView to match the Impl's cast of slot 5, so the two must change together.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final LinearLayout llReturn;

  public ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRegister,
      EditText etPassword,
      EditText etPasswordConfirm,
      EditText etUsername,
      TextView ivClose,
      LinearLayout llReturn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.etPassword = etPassword;
    this.etPasswordConfirm = etPasswordConfirm;
    this.etUsername = etUsername;
    this.ivClose = ivClose;
    this.llReturn = llReturn;
  }
}
