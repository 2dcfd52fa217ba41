package com.pelbetec.bjhadkj.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for list adapters.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {

  private List<T> items;

  /**
   * Context
   */
  public Context context;

  /**
   * Create adapter
   */
  public BaseListAdapter(Context context, List<T> elements) {
    this.context = context;
    this.items = elements;
  }

  /**
   * Simple class to handle View caching for adapters.
   */
  protected static class ViewCache {

    /**
     * Find view
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
      // The row view's tag holds the id-to-view cache, so nothing else may use setTag on these
      // views.
      SparseArray<View> cache = (SparseArray<View>) view.getTag();
      if (cache == null) {
        cache = new SparseArray<>();
        view.setTag(cache);
      }

      View theView = cache.get(id);
      if (theView == null) {
        theView = view.findViewById(id);
        // A missing id is cached as null and looked up again on the next call.
        cache.put(id, theView);
      }
      return (T) theView;
    }
  }

  /**
   * Add items to the adapter's existing items.
   */
  public void addItems(List<T> elements) {
    // With no list yet, the given list is adopted by reference; afterwards elements are appended
    // into the existing list, which must be mutable. Does not notify.
    if (this.items == null) {
      this.items = elements;
    } else {
      this.items.addAll(elements);
    }
  }

  /**
   * Get a view inflater
   *
   * @return inflater
   */
  public LayoutInflater getInflater() {
    return LayoutInflater.from(this.context);
  }

  /**
   * Get the adapter's items being rendered in the adapter.
   *
   * @return items
   */
  public List<T> getItems() {
    return this.items;
  }

  /**
   * Set/reset list of elements.
   */
  public void setItems(List<T> elements) {
    // Clears and refills the current list in place, so anyone holding it sees the change; it must
    // be mutable.
    if (this.items == null) {
      this.items = elements;
    } else {
      this.items.clear();

      if (elements != null) {
        this.items.addAll(elements);
      }
    }
  }

  /**
   * Replace the reference to the items in this adapter.
   * If replaceReference is false, items are copied into the existing list instead.
   */
  public void replaceItems(List<T> elements, boolean replaceReference) {
    if (replaceReference) {
      items = elements;
    } else {
      this.setItems(elements);
    }
  }

  @Override
  public int getCount() {
    return items == null ? 0 : items.size();
  }

  @Override
  public Object getItem(int position) {
    // Throws for an out-of-range position when the list exists.
    return (items == null) ? null : items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // The position is the id, so ids are not stable across changes.
    return position;
  }

}
