/*
 * Exposes the activity_qd views that have ids: etTitle, the image buttons ivL and ivSave, and the
 * LinearLayouts llAdd and llContent. Every bind and inflate overload ends in ViewDataBinding's
 * bind or inflateInternal with R.layout.activity_qd and casts the result back. Overloads without a
 * component use DataBindingUtil's default one. The fields are assigned only in the constructor,
 * from views that a subclass has already located.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_qd. Each field is a view with an id and is never null.
 */
public abstract class ActivityQdBinding extends ViewDataBinding {
  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityQdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etTitle, ImageView ivL, ImageView ivSave, LinearLayout llAdd,
      LinearLayout llContent) {
    // ActivityQdBindingImpl passes 0, as the layout observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etTitle = etTitle;
    this.ivL = ivL;
    this.ivSave = ivSave;
    this.llAdd = llAdd;
    this.llContent = llContent;
  }

  public static ActivityQdBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_qd, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and the root is added to it only when attachToParent is
    // true.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQdBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the layout id yields to this type.
    return (ActivityQdBinding)bind(component, view, R.layout.activity_qd);
  }

  @Deprecated
  @NonNull
  public static ActivityQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates activity_qd and binds the root in one step.
    return (ActivityQdBinding)inflateInternal(inflater, R.layout.activity_qd, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityQdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityQdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached root without parent layout params.
    return (ActivityQdBinding)inflateInternal(inflater, R.layout.activity_qd, null, false, component);
  }
}
