/*
 * Concrete binding for layout_page1 that maps the root and the RecyclerView into slots and fills
 * the base class's rvList. It has no variables and watches no fields, so a rebind only clears the
 * dirty flags and changes no view. Flag changes and checks synchronize on this object.
 */
package com.zy.bj.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;

public class LayoutPage1BindingImpl extends LayoutPage1Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Puts rvList in slot 1; the root LinearLayout takes slot 0, which is why mapBindings is
        // asked for 2 slots.
        sViewsWithIds.put(R.id.rvList, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Any nonzero value means bindings are pending; the constructor's invalidateAll sets it to 1
     * straight away, and executeBindings sets it back to 0.
     */
    private long mDirtyFlags = -1L;

    public LayoutPage1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutPage1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count because nothing in this binding is observed.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings returns true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
            // Returns true for any variableId and stores nothing.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change notification never marks anything dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is written, so after this hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }
}
