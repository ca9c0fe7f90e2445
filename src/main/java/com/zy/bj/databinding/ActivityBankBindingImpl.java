/*
 * Concrete binding for activity_bank. A static table links each view id to a slot in a bindings
 * array. The public constructor has mapBindings walk the root and fill 13 slots, and the private
 * constructor casts those slots into the superclass fields. It keeps the root RelativeLayout and a
 * LinearLayout privately and wraps slot 2 as a nested ItemHome4Binding. No variables or observable
 * fields exist, so binding work reduces to tracking a dirty flag.
 */
package com.zy.bj.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

public class ActivityBankBindingImpl extends ActivityBankBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 3 through 12; slots 0, 1 and 2 are not keyed by id in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.nest, 3);
        sViewsWithIds.put(R.id.rely, 4);
        sViewsWithIds.put(R.id.ivL, 5);
        sViewsWithIds.put(R.id.ivCc, 6);
        sViewsWithIds.put(R.id.ivSave, 7);
        sViewsWithIds.put(R.id.etNum, 8);
        sViewsWithIds.put(R.id.etBankName, 9);
        sViewsWithIds.put(R.id.etBankkhh, 10);
        sViewsWithIds.put(R.id.etBankType, 11);
        sViewsWithIds.put(R.id.etName, 12);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.zy.bj.databinding.ItemHome4Binding mboundView11;

    public ActivityBankBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 13 is the highest slot, 12, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityBankBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not the slot order; for example,
        // etBankName comes from slot 9 and nest from slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Slot 2 may be null, in which case the nested binding is null too.
        this.mboundView11 = bindings[2] != null ? com.zy.bj.databinding.ItemHome4Binding.bind((android.view.View) bindings[2]) : null;
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind.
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
