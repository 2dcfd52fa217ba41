package com.braleto.sdjj282.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding for the web layout with no variables. Slots 0 and 1 hold the two RelativeLayouts, and
 * slots 2 and 3 hold the ids mapped below.
 */
public class ActivityWebBindingImpl extends ActivityWebBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps each view id to its index in the bindings array.
        viewIdMap = new android.util.SparseIntArray();
        viewIdMap.put(R.id.webview, 2);
        viewIdMap.put(R.id.adLinearLayout, 3);
    }
    @NonNull
    public final android.widget.RelativeLayout contentLayout;
    @NonNull
    public final android.widget.RelativeLayout containerLayout;
    /**
     * -1L sets every bit until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityWebBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        // The array size of 4 covers slots 0 to 3 and must grow if a slot is added to viewIdMap.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
    }
    /**
     * Each cast must match the view type at that slot, or construction throws ClassCastException.
     */
    public ActivityWebBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings  ) {super(bindingComponent, root, 0, (android.widget.LinearLayout) bindings[3], (android.widget.LinearLayout) bindings[2] );  this.contentLayout = (android.widget.RelativeLayout) bindings[0];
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
        // Flags are read and written under this object's lock, so rebinds from other threads see
        // one value.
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
        // With no variables there is nothing to bind, so only the dirty flag is cleared.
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
