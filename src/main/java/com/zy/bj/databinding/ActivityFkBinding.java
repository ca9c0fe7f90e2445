/*
 * Exposes the activity_fk views that have ids: two EditTexts, an ImageView and a TextView. Every
 * bind and inflate overload funnels into ViewDataBinding's bind or inflateInternal with
 * R.layout.activity_fk and casts the result back. Overloads without a component use
 * DataBindingUtil's default one. The fields are final and set once when a subclass calls the
 * constructor with views it has already located.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_fk. Each field is a view with an id and is never null.
 */
public abstract class ActivityFkBinding extends ViewDataBinding {
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final TextView tvB;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityFkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText et1, EditText et2, ImageView ivL, TextView tvB) {
    // The local field count from ActivityFkBindingImpl is 0, as nothing in the layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.et1 = et1;
    this.et2 = et2;
    this.ivL = ivL;
    this.tvB = tvB;
  }

  public static ActivityFkBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_fk, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent and attachToParent through, so the parent supplies layout params whether or
    // not the root is attached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFkBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast from the general ViewDataBinding that the layout id produces.
    return (ActivityFkBinding)bind(component, view, R.layout.activity_fk);
  }

  @Deprecated
  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_fk and binds its root in a single call.
    return (ActivityFkBinding)inflateInternal(inflater, R.layout.activity_fk, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached root that has no parent layout params.
    return (ActivityFkBinding)inflateInternal(inflater, R.layout.activity_fk, null, false, component);
  }
}
