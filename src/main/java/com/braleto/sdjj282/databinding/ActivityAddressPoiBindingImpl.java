package com.braleto.sdjj282.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding with no variables. Slot 0 is the root and slots 1 to 16 are the ids mapped below.
 */
public class ActivityAddressPoiBindingImpl extends ActivityAddressPoiBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Index values must stay below the array size of 17 passed to mapBindings.
        viewIdMap.put(R.id.cardGoThere, 1);
        viewIdMap.put(R.id.ivBack, 2);
        viewIdMap.put(R.id.ivClose, 3);
        viewIdMap.put(R.id.ivCompass, 4);
        viewIdMap.put(R.id.ivMapMinus, 5);
        viewIdMap.put(R.id.ivMapPlus, 6);
        viewIdMap.put(R.id.ivMapType, 7);
        viewIdMap.put(R.id.ivMyLocation, 8);
        viewIdMap.put(R.id.ivPanorama, 9);
        viewIdMap.put(R.id.layoutNotice, 10);
        viewIdMap.put(R.id.layoutPanorama, 11);
        viewIdMap.put(R.id.mapView, 12);
        viewIdMap.put(R.id.tvAddress, 13);
        viewIdMap.put(R.id.tvCurrentPanorama, 14);
        viewIdMap.put(R.id.tvName, 15);
        viewIdMap.put(R.id.tvNotice, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * -1L sets every bit until invalidateAll replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityAddressPoiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 17, includedLayouts, viewIdMap));
    }
    /**
     * Each cast must match the view type at that slot, or construction throws ClassCastException.
     */
    public ActivityAddressPoiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings  ) {super(bindingComponent, root, 0, (androidx.cardview.widget.CardView) bindings[1], (android.widget.ImageView) bindings[2], (android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[8], (android.widget.ImageView) bindings[9], (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[11], (com.baidu.mapapi.map.MapView) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[16] );  this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
