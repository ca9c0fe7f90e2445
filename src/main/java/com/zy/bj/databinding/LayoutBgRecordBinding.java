/*
 * Gives typed access to the views of the layout_bg_record layout: a RelativeLayout root holding
 * two ImageViews and a TextView. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind looks up each child by id in a fixed order
 * and throws on the first one it cannot find, so a returned binding never holds a null view.
 * llRecord and the root are the same object.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

public final class LayoutBgRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivDel;

  /**
   * Not a child view: bind fills this with the root itself, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout llRecord;

  @NonNull
  public final TextView tvTime;

  private LayoutBgRecordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iv,
      @NonNull ImageView ivDel, @NonNull RelativeLayout llRecord, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.iv = iv;
    this.ivDel = ivDel;
    this.llRecord = llRecord;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the root is added to the parent at most once,
    // below, and only when attachToParent is true; passing true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.layout_bg_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgRecordBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.ivDel;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, and it happens
      // only after iv and ivDel have been found.
      RelativeLayout llRecord = (RelativeLayout) rootView;

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new LayoutBgRecordBinding((RelativeLayout) rootView, iv, ivDel, llRecord, tvTime);
    }
    // Reached only through a break, so id still holds the last id tried; for example, if iv exists
    // but ivDel does not, the message names ivDel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
