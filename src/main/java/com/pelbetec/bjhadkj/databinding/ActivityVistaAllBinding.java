/*
 * Stores final references to four views of the vista-all layout: one LinearLayout and three
 * TextViews. ActivityVistaAllBindingImpl casts the views it finds at slots 1 to 4 and passes them
 * in field order, so the parameter list and its slot numbers must stay aligned.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for the activity_vista_all layout that exposes the views VistaAllActivity reads.
 */
public abstract class ActivityVistaAllBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView search;

  @NonNull
  public final TextView tab1;

  @NonNull
  public final TextView tab2;

  public ActivityVistaAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llReturn,
      TextView search,
      TextView tab1,
      TextView tab2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llReturn = llReturn;
    this.search = search;
    this.tab1 = tab1;
    this.tab2 = tab2;
  }
}
