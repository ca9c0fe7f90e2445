/*
 * Wraps the item_home4 layout with view binding rather than data binding. inflate creates the view
 * tree, and bind looks up nine children by id to build an immutable holder with the root
 * LinearLayout and each child as a final field. bind checks the lookups in declaration order and
 * fails on the first one that is absent, so a holder exists only when all nine views are found.
 * There are no dirty flags, variables or rebinds; the holder simply keeps references for callers.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

/**
 * Binds item_home4, the bank-card row that activity_bank also includes as its preview. Every
 * field is non-null after bind, or bind throws.
 */
public final class ItemHome4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBmore;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final RelativeLayout rL;

  @NonNull
  public final TextView tvBankKhh;

  @NonNull
  public final TextView tvBankType;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  private ItemHome4Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBmore,
      @NonNull LinearLayout llMore, @NonNull RelativeLayout rL, @NonNull TextView tvBankKhh,
      @NonNull TextView tvBankType, @NonNull TextView tvName, @NonNull TextView tvNum,
      @NonNull TextView tvTime, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.llBmore = llBmore;
    this.llMore = llMore;
    this.rL = rL;
    this.tvBankKhh = tvBankKhh;
    this.tvBankType = tvBankType;
    this.tvName = tvName;
    this.tvNum = tvNum;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view given to bind, already cast to LinearLayout there, so a root of another
    // type fails at bind and not here.
    return rootView;
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHome4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and then adds the view itself. This keeps root as the item
    // view rather than the parent; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_home4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHome4Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The labelled block lets every failed lookup jump to the shared error path with id still
    // holding the id being searched. Normal flow never falls out of the block because it ends in a
    // return.
    missingId: {
      id = R.id.llBmore;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and returns null when the id is absent.
      LinearLayout llBmore = ViewBindings.findChildViewById(rootView, id);
      if (llBmore == null) {
        break missingId;
      }

      id = R.id.llMore;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.rL;
      RelativeLayout rL = ViewBindings.findChildViewById(rootView, id);
      if (rL == null) {
        break missingId;
      }

      id = R.id.tvBankKhh;
      TextView tvBankKhh = ViewBindings.findChildViewById(rootView, id);
      if (tvBankKhh == null) {
        break missingId;
      }

      id = R.id.tvBankType;
      TextView tvBankType = ViewBindings.findChildViewById(rootView, id);
      if (tvBankType == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast requires the layout's top view to be
      // a LinearLayout, otherwise it throws ClassCastException.
      return new ItemHome4Binding((LinearLayout) rootView, llBmore, llMore, rL, tvBankKhh,
          tvBankType, tvName, tvNum, tvTime, tvUserName);
    }
    // Reached only through a break. getResourceName turns the id into a name in package:type/entry
    // form, so an absent tvTime yields a message ending in "com.zy.bj:id/tvTime".
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here with the view's name surfaces a layout mismatch at bind time, instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
