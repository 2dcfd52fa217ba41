/*
 * Maps the 27 identified views of a LinearLayout-rooted layout into typed fields, once, at
 * construction. The two-argument constructor has mapBindings walk the view tree into a 28-slot
 * array placed by viewIdMap, and the three-argument constructor casts each slot into the
 * superclass constructor and keeps slot 0 as the root. mDirtyFlags is the only state:
 * invalidateAll sets it to 1, executeBindings clears it to 0, and hasPendingBindings reports
 * whether it is nonzero. With no variables and no observed fields, a rebind does nothing beyond
 * clearing the flag.
 */
package com.braleto.sdjj282.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalroro.siweisjdt.R;

/**
 * Binding with no variables. Slot 0 is the root and slots 1 to 27 are the ids mapped below.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final android.util.SparseIntArray viewIdMap;

    static {
        // The layout has no included layouts, so mapBindings is given null for them.
        includedLayouts = null;
        viewIdMap = new android.util.SparseIntArray();
        // Index values must stay below the array size of 28 passed to mapBindings.
        viewIdMap.put(R.id.btInitMap, 1);
        viewIdMap.put(R.id.cardHaiBas, 2);
        viewIdMap.put(R.id.cardSearch, 3);
        viewIdMap.put(R.id.cardViewktlp, 4);
        viewIdMap.put(R.id.compassView, 5);
        viewIdMap.put(R.id.featureLayout, 6);
        viewIdMap.put(R.id.firstTab, 7);
        viewIdMap.put(R.id.firstTabContent, 8);
        viewIdMap.put(R.id.firstTabText, 9);
        viewIdMap.put(R.id.fxzn, 10);
        viewIdMap.put(R.id.headerImage, 11);
        viewIdMap.put(R.id.headerRoot, 12);
        viewIdMap.put(R.id.imageGuomei, 13);
        viewIdMap.put(R.id.imageGuowai, 14);
        viewIdMap.put(R.id.imageQY, 15);
        viewIdMap.put(R.id.imageVR, 16);
        viewIdMap.put(R.id.locateButton, 17);
        viewIdMap.put(R.id.mapTypeButton, 18);
        viewIdMap.put(R.id.mapView, 19);
        viewIdMap.put(R.id.radarButton, 20);
        viewIdMap.put(R.id.recyclerView, 21);
        viewIdMap.put(R.id.secondTab, 22);
        viewIdMap.put(R.id.secondTabContent, 23);
        viewIdMap.put(R.id.secondTabText, 24);
        viewIdMap.put(R.id.titleText, 25);
        viewIdMap.put(R.id.zoomInButton, 26);
        viewIdMap.put(R.id.zoomOutButton, 27);
    }
    /**
     * Holds slot 0; the cast in the constructor throws ClassCastException if the layout's root is
     * not a LinearLayout.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * -1 has every bit set, so the binding counts as pending even before the constructor's
     * invalidateAll sets it to 1.
     */
    public long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root ) {
        // 28 is the 27 mapped ids plus the root slot; a new view id needs the next index and this
        // size raised by one.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 28, includedLayouts, viewIdMap));
    }
    /**
     * The cast order must match the superclass constructor's parameter order, for example slot 19
     * to MapView; the 0 is the local field count, so no fields are observed.
     */
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings  ) {super(bindingComponent, root, 0, (android.widget.TextView) bindings[1], (androidx.cardview.widget.CardView) bindings[2], (androidx.cardview.widget.CardView) bindings[3], (androidx.cardview.widget.CardView) bindings[4], (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[7], (android.widget.LinearLayout) bindings[8], (android.widget.TextView) bindings[9], (androidx.cardview.widget.CardView) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[13], (android.widget.TextView) bindings[14], (androidx.cardview.widget.CardView) bindings[15], (android.widget.TextView) bindings[16], (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (com.baidu.mapapi.map.MapView) bindings[19], (android.widget.TextView) bindings[20], (androidx.recyclerview.widget.RecyclerView) bindings[21], (android.widget.LinearLayout) bindings[22], (android.widget.LinearLayout) bindings[23], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[26], (android.widget.TextView) bindings[27] );  this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last so the first rebind is scheduled only after every field is assigned.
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
        // Called after the lock is released, so the lock is not held while the rebind is
        // scheduled.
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
            // Right after construction the flag is 1, so this returns true; after executeBindings
            // it is 0, so it returns false.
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
        // The id and value are neither checked nor stored, so any id, known or not, gets true.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Executes bindings.
     */
    @Override
    public void executeBindings() {
        // No views take bound values, so clearing the flag is the whole rebind.
        synchronized(this) {
            // reset mDirtyFlags
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because the constructor declared zero local fields.
        return false;
    }
}
