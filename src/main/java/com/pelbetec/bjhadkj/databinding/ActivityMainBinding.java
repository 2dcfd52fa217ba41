/*
 * Keeps final references to eight views of the main layout: three menu icons, three menu labels,
 * one menu container and the ViewPager2. ActivityMainBindingImpl maps each view id to a slot from
 * 1 to 8, casts the views it finds and hands them to the constructor, which stores each of them
 * once.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * Base binding for the pel_activity_main layout that exposes the views MainActivity reads.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final ImageView menu1Icon;

  /**
   * Only the first menu entry exposes its container; entries two and three expose just their icon
   * and text.
   */
  @NonNull
  public final LinearLayout menu1Tab;

  @NonNull
  public final TextView menu1Text;

  @NonNull
  public final ImageView menu2Icon;

  @NonNull
  public final TextView menu2Text;

  @NonNull
  public final ImageView menu3Icon;

  @NonNull
  public final TextView menu3Text;

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView menu1Icon,
      LinearLayout menu1Tab,
      TextView menu1Text,
      ImageView menu2Icon,
      TextView menu2Text,
      ImageView menu3Icon,
      TextView menu3Text,
      ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu1Icon = menu1Icon;
    this.menu1Tab = menu1Tab;
    this.menu1Text = menu1Text;
    this.menu2Icon = menu2Icon;
    this.menu2Text = menu2Text;
    this.menu3Icon = menu3Icon;
    this.menu3Text = menu3Text;
    this.viewPager = viewPager;
  }
}
