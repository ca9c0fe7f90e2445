/*
 * Keeps a row's data binding next to its root view, and flushes pending binding changes each time
 * getBinding hands the binding out.
 */
package com.zy.bj.base;

import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseViewHolder;

public class BaseDataBindingViewHolder extends BaseViewHolder {
    public final ViewDataBinding binding;


    public BaseDataBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        binding.executePendingBindings();
        return binding;
    }
}
