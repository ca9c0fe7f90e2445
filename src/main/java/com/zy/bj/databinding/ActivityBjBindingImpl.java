/*
 * Concrete binding for activity_bj. A static table links 15 view ids to slots 1 through 15. The
 * public constructor has mapBindings walk the root and fill 16 slots. The private constructor
 * casts those slots into the superclass fields and keeps slot 0, the root LinearLayout, privately.
 * With no variables or observable fields, binding only tracks a single dirty flag, which the
 * constructor sets and executeBindings clears.
 */
package com.zy.bj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

public class ActivityBjBindingImpl extends ActivityBjBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Every view except the root is keyed by id, in slots 1 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nest, 1);
        sViewsWithIds.put(R.id.rely, 2);
        sViewsWithIds.put(R.id.ivL, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
        sViewsWithIds.put(R.id.ivSave, 5);
        sViewsWithIds.put(R.id.etTitle, 6);
        sViewsWithIds.put(R.id.llContent, 7);
        sViewsWithIds.put(R.id.llbj1, 8);
        sViewsWithIds.put(R.id.llbj2, 9);
        sViewsWithIds.put(R.id.llbj3, 10);
        sViewsWithIds.put(R.id.llbj4, 11);
        sViewsWithIds.put(R.id.llbj5, 12);
        sViewsWithIds.put(R.id.llbj6, 13);
        sViewsWithIds.put(R.id.llFont, 14);
        sViewsWithIds.put(R.id.fontStylePanel, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBjBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 16 covers the root in slot 0 plus the 15 id-keyed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityBjBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields. The argument order follows the
        // superclass constructor: etTitle comes from slot 6, and fontStylePanel from slot 15.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[6]
            , (com.zy.bj.edit.FontStylePanel) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag runs below.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single dirty bit is enough because the binding has no variables.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Returns true for any variable id, although nothing is stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so field changes never request a rebind.
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to bind; clearing the flag makes hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * This starts as all ones, but field initializers run before the constructor body, so
     * invalidateAll there narrows it to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
