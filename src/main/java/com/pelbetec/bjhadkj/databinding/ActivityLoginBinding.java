/*
 * Holds one final reference to each of five views of the login layout, set once by the
 * constructor. ActivityLoginBindingImpl finds these views with mapBindings, casts them to these
 * types and passes them here in the order of its slots 1 to 5.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_login layout that exposes the views LoginActivity reads.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button loginButton;

  @NonNull
  public final EditText passwordEdit;

  @NonNull
  public final CheckBox protocolCheckBox;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final EditText userNameEdit;

  /**
   * ActivityLoginBindingImpl passes 0 as _localFieldCount, and its onFieldChange reacts to
   * nothing.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button loginButton,
      EditText passwordEdit,
      CheckBox protocolCheckBox,
      TextView registerText,
      EditText userNameEdit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loginButton = loginButton;
    this.passwordEdit = passwordEdit;
    this.protocolCheckBox = protocolCheckBox;
    this.registerText = registerText;
    this.userNameEdit = userNameEdit;
  }
}
