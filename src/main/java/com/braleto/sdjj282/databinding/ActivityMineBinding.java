/*
 * Holds final references to the fourteen views of the mine layout, each set once in the
 * constructor and readable from the binding. ActivityMineBindingImpl maps every view id to a slot
 * of a 15-entry array, casts the slots and passes slots 1 to 14 here in order, keeping slot 0 as
 * its own root LinearLayout and a local field count of 0.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the mine layout that exposes the views the screen reads.
 */
public abstract class ActivityMineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView clickFXYY;

  @NonNull
  public final TextView clickGYWM;

  @NonNull
  public final TextView clickLogOut;

  @NonNull
  public final TextView clickOutLogin;

  @NonNull
  public final TextView clickXZSM;

  @NonNull
  public final TextView clickYHXY;

  @NonNull
  public final TextView clickYSZC;

  @NonNull
  public final ImageView imgAlg3;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout linLoginNotVip;

  @NonNull
  public final TextView tvLoginHeaderStatue;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView yj;

  /**
   * Parameters follow the subclass's slots by position: R.id.clickLogOut is put at slot 4, so
   * bindings[4] arrives as the fourth view and lands in clickLogOut. Swapping two TextView
   * arguments would still compile but bind the wrong views.
   */
  public ActivityMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView clickFXYY,
      TextView clickGYWM,
      TextView clickLogOut,
      TextView clickOutLogin,
      TextView clickXZSM,
      TextView clickYHXY,
      TextView clickYSZC,
      ImageView imgAlg3,
      ImageView imgBack,
      LinearLayout linLoginNotVip,
      TextView tvLoginHeaderStatue,
      TextView tvUserName,
      TextView yj) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.clickFXYY = clickFXYY;
    this.clickGYWM = clickGYWM;
    this.clickLogOut = clickLogOut;
    this.clickOutLogin = clickOutLogin;
    this.clickXZSM = clickXZSM;
    this.clickYHXY = clickYHXY;
    this.clickYSZC = clickYSZC;
    this.imgAlg3 = imgAlg3;
    this.imgBack = imgBack;
    this.linLoginNotVip = linLoginNotVip;
    this.tvLoginHeaderStatue = tvLoginHeaderStatue;
    this.tvUserName = tvUserName;
    this.yj = yj;
  }
}
