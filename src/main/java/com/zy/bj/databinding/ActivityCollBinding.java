/*
 * Exposes the activity_coll views that have ids and offers bind and inflate entry points. Every
 * entry point ends in ViewDataBinding's bind or inflateInternal with R.layout.activity_coll, and
 * the result is cast back to this type. The overloads that take no component fill in
 * DataBindingUtil's default component, and the deprecated ones take the component directly. The
 * fields are set once in the constructor from views a subclass has already found.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.zy.bj.R;

/**
 * Binding for layout activity_coll. Each field is a view with an id and is never null.
 */
public abstract class ActivityCollBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final LinearLayout llDelete;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, ImageView ivL, LinearLayout llDelete, RecyclerView rvList,
      TextView tvTitle) {
    // ActivityCollBindingImpl passes 0 here because the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.ivL = ivL;
    this.llDelete = llDelete;
    this.rvList = rvList;
    this.tvTitle = tvTitle;
  }

  public static ActivityCollBinding bind(@NonNull View view) {
    // Attaches to a view already inflated from activity_coll, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forwards parent and attachToParent unchanged, so the parent supplies layout params, and the
    // root is added to it only when attachToParent is true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding returned for layout activity_coll to this type.
    return (ActivityCollBinding)bind(component, view, R.layout.activity_coll);
  }

  @Deprecated
  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates activity_coll and binds the resulting root in one step.
    return (ActivityCollBinding)inflateInternal(inflater, R.layout.activity_coll, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the root comes back detached and without parent layout params.
    return (ActivityCollBinding)inflateInternal(inflater, R.layout.activity_coll, null, false, component);
  }
}
