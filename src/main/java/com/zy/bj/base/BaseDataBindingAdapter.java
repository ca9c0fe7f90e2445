/*
 * Base list adapter whose rows are data-binding layouts. createBaseViewHolder binds each inflated
 * row into a BaseDataBindingViewHolder, and convert passes that binding, cast to V, to the
 * subclass's convertItem along with the row position. V must match the generated binding class of
 * layoutResId, or the unchecked cast fails when the subclass uses the binding.
 */
package com.zy.bj.base;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;

public abstract class BaseDataBindingAdapter<T, V extends ViewDataBinding> extends BaseQuickAdapter<T, BaseDataBindingViewHolder> {

    public BaseDataBindingAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void convert(BaseDataBindingViewHolder helper, T item) {
        V binding = (V) helper.getBinding();
        convertItem(binding, item, helper.getAdapterPosition());
        binding.executePendingBindings(); // the variables convertItem set show at once
    }

    //将 ViewDataBinding 实例传给子类，由子类完成数据和监听器等的绑定
    public abstract void convertItem(V binding, T item, int position);

    //通过DataBindingUtil.bind(view)方法获取 ViewDataBinding 实例，
    // 并将它传到 BaseDataBindingViewHolder 的有参构造函数中来创建 ViewHolder
    @Override
    public BaseDataBindingViewHolder createBaseViewHolder(View view) {
        //创建 ViewHolder
        ViewDataBinding binding = DataBindingUtil.bind(view);
        return new BaseDataBindingViewHolder(binding);
    }

}
