/*
 * Gives typed access to the layout_bg_txt layout: a LinearLayout root holding one RichEditText.
 * Both inflate overloads inflate without attaching and then call bind, which finds the editor by
 * id or throws with its resource name. llTxt is the root itself.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;
import com.zy.bj.edit.RichEditText;

public final class LayoutBgTxtBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RichEditText etContent;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child.
   */
  @NonNull
  public final LinearLayout llTxt;

  private LayoutBgTxtBinding(@NonNull LinearLayout rootView, @NonNull RichEditText etContent,
      @NonNull LinearLayout llTxt) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llTxt = llTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBgTxtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBgTxtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, only when asked, so the root is never added to the parent
    // twice.
    View root = inflater.inflate(R.layout.layout_bg_txt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBgTxtBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.etContent;
      RichEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      // The cast runs only after etContent was found, so a root that is not a LinearLayout throws
      // ClassCastException here rather than the missing-view error.
      LinearLayout llTxt = (LinearLayout) rootView;

      return new LayoutBgTxtBinding((LinearLayout) rootView, etContent, llTxt);
    }
    // Only etContent can be missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
