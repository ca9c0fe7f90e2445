/*
 * Typed view holder for the activity_bank layout. It exposes five EditTexts, three ImageViews, a
 * NestedScrollView and a RelativeLayout as final fields. The class is abstract: each static
 * factory hands the activity_bank layout id to ViewDataBinding's bind or inflateInternal and casts
 * the concrete binding it returns. The one-argument inflate(LayoutInflater) is the overload that
 * BasicBaseActivity finds by reflection. The overloads without a component pass DataBindingUtil's
 * default component on to the deprecated ones, which do the work.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.zy.bj.R;

public abstract class ActivityBankBinding extends ViewDataBinding {
  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBankType;

  @NonNull
  public final EditText etBankkhh;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivCc;

  @NonNull
  public final ImageView ivL;

  @NonNull
  public final ImageView ivSave;

  @NonNull
  public final NestedScrollView nest;

  @NonNull
  public final RelativeLayout rely;

  /**
   * Stores the views the concrete subclass located; _localFieldCount goes to ViewDataBinding for
   * observable field tracking.
   */
  public ActivityBankBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etBankName, EditText etBankType, EditText etBankkhh, EditText etName, EditText etNum,
      ImageView ivCc, ImageView ivL, ImageView ivSave, NestedScrollView nest, RelativeLayout rely) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etBankName = etBankName;
    this.etBankType = etBankType;
    this.etBankkhh = etBankkhh;
    this.etName = etName;
    this.etNum = etNum;
    this.ivCc = ivCc;
    this.ivL = ivL;
    this.ivSave = ivSave;
    this.nest = nest;
    this.rely = rely;
  }

  /**
   * Wraps a view tree already inflated from activity_bank.
   */
  public static ActivityBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBankBinding)bind(component, view, R.layout.activity_bank);
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; otherwise parent only supplies
    // layout params.
    return (ActivityBankBinding)inflateInternal(inflater, R.layout.activity_bank, parent, attachToParent, component);
  }

  /**
   * The single-argument form needs no parent; BasicBaseActivity calls it by reflection.
   */
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the caller must add the root itself, for example through
    // setContentView.
    return (ActivityBankBinding)inflateInternal(inflater, R.layout.activity_bank, null, false, component);
  }
}
