/*
 * Stores final references to eight views of the address search layout: an EditText, two lists,
 * three LinearLayouts and two TextViews. ActivitySearchAddressBindingImpl maps the layout ids,
 * including list_history and list_result, to slots 1 to 8, casts each view it finds and passes
 * them here in slot order.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.pelbetec.bjhadkj.view.ListViewMore;

/**
 * Base binding for the activity_search_address layout that exposes the views SearchAddressActivity reads.
 */
public abstract class ActivitySearchAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final LinearLayout ivDeleteAll;

  @NonNull
  public final ListView listHistory;

  /**
   * Typed as the project's ListViewMore rather than ListView, so the view at slot 4 must be of
   * that type or the Impl's cast throws.
   */
  @NonNull
  public final ListViewMore listResult;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final LinearLayout llReturn;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvSearch;

  public ActivitySearchAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch,
      LinearLayout ivDeleteAll,
      ListView listHistory,
      ListViewMore listResult,
      LinearLayout llHistory,
      LinearLayout llReturn,
      TextView tvClearAll,
      TextView tvSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.ivDeleteAll = ivDeleteAll;
    this.listHistory = listHistory;
    this.listResult = listResult;
    this.llHistory = llHistory;
    this.llReturn = llReturn;
    this.tvClearAll = tvClearAll;
    this.tvSearch = tvSearch;
  }
}
