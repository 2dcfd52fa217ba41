package com.braleto.sdjj282.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding with no variables. Slots 0 and 1 hold the RelativeLayouts, and slots 2 to 4 hold the ids
 * mapped below.
 */
public class ActivityWorldBindingImpl extends ActivityWorldBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Index values must stay below the array size of 5 passed to mapBindings.
        viewIdMap.put(R.id.refreshLayout, 2);
        viewIdMap.put(R.id.recyclerView, 3);
        viewIdMap.put(R.id.adLinearLayout, 4);
    }
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    /**
     * -1L sets every bit until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityWorldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    /**
     * Slots 4, 3 and 2 are passed in that order. Each cast must match the view at its slot, or
     * construction throws ClassCastException.
     */
    public ActivityWorldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings  ) {super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[4], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2] );  this.contentLayout = (android.widget.RelativeLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.containerLayout = (android.widget.RelativeLayout) bindings[1];
        this.containerLayout.setTag(null);

        setRootTag(root);
        // Starts dirty so that the scheduled rebind runs executeBindings once.
        invalidateAll();
    }

    /**
     * Marks the binding as dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        // Flags are read and written under this object's lock.
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Returns true if the binding is dirty.
     *
     * @return True if the binding is dirty.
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
     * Sets the variable. This binding declares no variables and always returns true.
     *
     * @param variableId The BR constant for the variable.
     * @param variable   The variable value.
     * @return {@code true}.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Executes bindings.
     */
    @Override
    public void executeBindings() {
        // No variables exist, so executing only clears the dirty flag.
        synchronized(this) {
            // reset mDirtyFlags
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
