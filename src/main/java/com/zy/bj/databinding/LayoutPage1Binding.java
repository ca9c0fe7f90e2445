/*
 * Declares the binding type for layout_page1, which exposes the layout's RecyclerView. The
 * overloads that take no component fill in DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. Those pass the layout id to ViewDataBinding, which inflates
 * or binds the layout and returns the binding registered for it, so callers get an object of a
 * concrete subclass.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;

public abstract class LayoutPage1Binding extends ViewDataBinding {

    @NonNull
    public final RecyclerView rvList;
    /**
     * Subclasses call this with the mapped views; the binding component, root and local field
     * count go unchanged to ViewDataBinding.
     */
    public LayoutPage1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvList = rvList;
    }

    @NonNull
    public static LayoutPage1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutPage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutPage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit type argument fixes the return type; the layout id tells ViewDataBinding
        // which binding to build, and root and attachToRoot are handed on unchanged.
        return ViewDataBinding.<LayoutPage1Binding>inflateInternal(inflater, R.layout.layout_page1, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutPage1Binding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates with no parent and without attaching, like the one-argument overload.
        return ViewDataBinding.<LayoutPage1Binding>inflateInternal(inflater, R.layout.layout_page1, null, false, component);
    }

    public static LayoutPage1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutPage1Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding registered for R.layout.layout_page1 is a
        // LayoutPage1Binding; the call is the static ViewDataBinding.bind inherited by this class.
        return (LayoutPage1Binding)bind(component, view, R.layout.layout_page1);
    }
}
