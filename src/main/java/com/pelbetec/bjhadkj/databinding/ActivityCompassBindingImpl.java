package com.pelbetec.bjhadkj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding with no variables. Slot 0 is the root and slots 1 to 3 are the ids mapped below.
 */
public class ActivityCompassBindingImpl extends ActivityCompassBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Index values must stay below the array size of 4 passed to mapBindings.
        viewIdMap.put(R.id.compassView, 1);
        viewIdMap.put(R.id.directionText, 2);
        viewIdMap.put(R.id.lockText, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1L sets every bit until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }

    /**
     * Each cast must match the view type at that slot, or construction throws ClassCastException.
     */
    private ActivityCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.pelbetec.bjhadkj.view.CompassView) bindings[1], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3]);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that the scheduled rebind runs executeBindings once.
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

    /**
     * No variables exist, so executing only clears the dirty flag.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
