/*
 * Binds the POI fragment layout: map control buttons, a Baidu MapView, an included panorama view
 * and three address text views. The public constructor has mapBindings fill a twelve-slot array
 * from viewIdMap. The private constructor casts slots 1 to 11 to their view types for
 * FragmentPoiBinding and tags the root. Since the binding has no variables, the rebind that
 * invalidateAll requests only resets mDirtyFlags in executeBindings.
 */
package com.pelbetec.bjhadkj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding with no variables. Slot 0 is the root and slots 1 to 11 are the ids mapped below.
 */
public class FragmentPoiBindingImpl extends FragmentPoiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // Null, so panoramaInclude gets no nested binding; it is mapped by id like any other view
        // and reaches the superclass as a plain View.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Index values must stay below the array size of 12 passed to mapBindings.
        viewIdMap.put(R.id.btn_location, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.ivMapType, 3);
        viewIdMap.put(R.id.ivNavi, 4);
        viewIdMap.put(R.id.ivZoomIn, 5);
        viewIdMap.put(R.id.ivZoomOut, 6);
        viewIdMap.put(R.id.map, 7);
        viewIdMap.put(R.id.panoramaInclude, 8);
        viewIdMap.put(R.id.tvAddressName, 9);
        viewIdMap.put(R.id.tvMapNo, 10);
        viewIdMap.put(R.id.tvPoiAddress, 11);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    public long mDirtyFlags = -1L;

    public FragmentPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root at 0 and the eleven mapped ids at 1 to 11.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private FragmentPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 7 must be a com.baidu.mapapi.map.MapView, while slot 8 is cast only to View, so any
        // view type works there; each TextView cast throws ClassCastException on a mismatch.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (com.baidu.mapapi.map.MapView) bindings[7], (android.view.View) bindings[8], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[11]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings used on the root before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks the binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true if the binding is dirty.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the initial -1 and the 1 set by
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * This binding declares no variables and always returns true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Zero marks the binding clean; no view is written because nothing is bound.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
