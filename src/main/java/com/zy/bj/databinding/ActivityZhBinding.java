/*
 * Holds typed references to the ad container, three EditTexts and two ImageViews of the
 * activity_zh layout, and provides static methods that inflate or bind it. The overloads without a
 * component fill in DataBindingUtil's default component and forward to the deprecated ones. Those
 * call the base class's bind or inflateInternal with R.layout.activity_zh and cast the result.
 * Fields are final and set once from views a concrete subclass supplies.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

/**
 * Binding for layout activity_zh. Each field is a view with an id and is never null.
 */
public abstract class ActivityZhBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etpass;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  /**
   * Parameters follow the field names in case-sensitive order; the Impl passes its slots in this
   * same order.
   */
  public ActivityZhBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, EditText etName, EditText etTitle, EditText etpass, ImageView ivL,
      ImageView ivSave) {
    // The base class tracks the given number of observable fields; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.etName = etName;
    this.etTitle = etTitle;
    this.etpass = etpass;
    this.ivL = ivL;
    this.ivSave = ivSave;
  }

  public static ActivityZhBinding bind(@NonNull View view) {
    // Binds an already inflated root of this layout with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent's layout params apply to the root even when attachToParent is false.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityZhBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works only if view is the root of activity_zh, whose registered binding extends
    // this type.
    return (ActivityZhBinding)bind(component, view, R.layout.activity_zh);
  }

  @Deprecated
  @NonNull
  public static ActivityZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Both inflate overloads that take a parent finish here.
    return (ActivityZhBinding)inflateInternal(inflater, R.layout.activity_zh, parent, attachToParent, component);
  }

  /**
   * BasicBaseActivity looks up this single-argument inflate by reflection.
   */
  @NonNull
  public static ActivityZhBinding inflate(@NonNull LayoutInflater inflater) {
    // The simplest entry point: just the inflater, with a default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityZhBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached and without parent layout params, so the caller must attach
    // it.
    return (ActivityZhBinding)inflateInternal(inflater, R.layout.activity_zh, null, false, component);
  }
}
