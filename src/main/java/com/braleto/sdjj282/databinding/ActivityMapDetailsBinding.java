/*
 * Holds final references to the five views of a map details layout: an ad container, a back
 * ImageView, a SubsamplingScaleImageView for large zoomable images, a RelativeLayout and a save
 * TextView, each assigned once in the constructor.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Base binding for the map details layout that exposes the views the screen reads.
 */
public abstract class ActivityMapDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final ImageView backImage;

  /**
   * SubsamplingScaleImageView extends View, not ImageView, so ImageView setters do not apply.
   * Images are supplied through its own setImage methods, which decode them in tiles.
   */
  @NonNull
  public final SubsamplingScaleImageView mapImage;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView saveImage;

  public ActivityMapDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout adContainer,
      ImageView backImage,
      SubsamplingScaleImageView mapImage,
      RelativeLayout relativeLayout,
      TextView saveImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.backImage = backImage;
    this.mapImage = mapImage;
    this.relativeLayout = relativeLayout;
    this.saveImage = saveImage;
  }
}
