/*
 * Holds final references to eleven views of the settings layout. They are set once, when
 * FragmentSettingBindingImpl passes slots 1 to 11 of the array that mapBindings builds from view
 * ids, with zero observed fields.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the fragment_setting layout that exposes the views SettingFragment reads.
 */
public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView llAbout;

  @NonNull
  public final TextView llDeleteAccount;

  @NonNull
  public final TextView llExit;

  @NonNull
  public final TextView llFeedback;

  @NonNull
  public final TextView llPrivacy;

  @NonNull
  public final TextView llShare;

  @NonNull
  public final TextView llUserAgreement;

  @NonNull
  public final TextView tvUserName;

  /**
   * Despite its tv prefix this is an ImageView, cast from slot 11, so TextView methods are not
   * available on it.
   */
  @NonNull
  public final ImageView tvUserType;

  /**
   * Arguments match by position only. The three ImageViews sit at slots 1, 2 and 11 and the eight
   * TextViews at slots 3 to 10, and reordering within either group passes every cast.
   */
  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAvatar,
      ImageView ivBack,
      TextView llAbout,
      TextView llDeleteAccount,
      TextView llExit,
      TextView llFeedback,
      TextView llPrivacy,
      TextView llShare,
      TextView llUserAgreement,
      TextView tvUserName,
      ImageView tvUserType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.llAbout = llAbout;
    this.llDeleteAccount = llDeleteAccount;
    this.llExit = llExit;
    this.llFeedback = llFeedback;
    this.llPrivacy = llPrivacy;
    this.llShare = llShare;
    this.llUserAgreement = llUserAgreement;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
  }
}
