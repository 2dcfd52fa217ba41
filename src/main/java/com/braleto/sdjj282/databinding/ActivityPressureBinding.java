/*
 * Keeps final references to the nine views of the pressure layout, passed in once by
 * ActivityPressureBindingImpl and exposed as public fields. That subclass builds a 10-slot array
 * from its id map, casts slots 1 to 9 and hands them here in slot order, keeping slot 0 as its
 * root LinearLayout and passing 0 as the local field count.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the pressure layout that exposes the views the screen reads.
 */
public abstract class ActivityPressureBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout altitudeLayout;

  @NonNull
  public final TextView altitudeText;

  @NonNull
  public final TextView latitudeText;

  @NonNull
  public final TextView longitudeText;

  @NonNull
  public final TextView pressureLabel;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView pressureUnit;

  /**
   * Two parameters are LinearLayouts and seven are TextViews, so a misordered argument of a
   * matching type still compiles; altitudeLayout must stay third to receive slot 3.
   */
  public ActivityPressureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      TextView addressText,
      LinearLayout altitudeLayout,
      TextView altitudeText,
      TextView latitudeText,
      TextView longitudeText,
      TextView pressureLabel,
      TextView pressureText,
      TextView pressureUnit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.addressText = addressText;
    this.altitudeLayout = altitudeLayout;
    this.altitudeText = altitudeText;
    this.latitudeText = latitudeText;
    this.longitudeText = longitudeText;
    this.pressureLabel = pressureLabel;
    this.pressureText = pressureText;
    this.pressureUnit = pressureUnit;
  }
}
