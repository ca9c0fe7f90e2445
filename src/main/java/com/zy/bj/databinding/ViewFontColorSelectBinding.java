/*
 * Gives typed access to the view_font_color_select layout: a LinearLayout root holding twelve
 * LinearLayouts named llColor1 through llColor12. Both inflate overloads end in bind, which finds
 * each child by id and throws on the first one missing, so a returned binding never holds a null
 * view. The lookups, constructor parameters and field assignments all use the order 1, 10, 11, 12,
 * 2, 3 through 9, not numeric order. Unlike the other bindings, none of these fields is the root
 * itself.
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

public final class ViewFontColorSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the twelve fields is a separate child found by its own id; no field refers to
   * rootView.
   */
  @NonNull
  public final LinearLayout llColor1;

  @NonNull
  public final LinearLayout llColor10;

  @NonNull
  public final LinearLayout llColor11;

  @NonNull
  public final LinearLayout llColor12;

  @NonNull
  public final LinearLayout llColor2;

  @NonNull
  public final LinearLayout llColor3;

  @NonNull
  public final LinearLayout llColor4;

  @NonNull
  public final LinearLayout llColor5;

  @NonNull
  public final LinearLayout llColor6;

  @NonNull
  public final LinearLayout llColor7;

  @NonNull
  public final LinearLayout llColor8;

  @NonNull
  public final LinearLayout llColor9;

  /**
   * Parameters follow the order 1, 10, 11, 12, 2 to 9, matching the argument list in bind; a new
   * color view has to go into both in the same position, or two views of the same type could be
   * swapped without a compile error.
   */
  private ViewFontColorSelectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llColor1, @NonNull LinearLayout llColor10,
      @NonNull LinearLayout llColor11, @NonNull LinearLayout llColor12,
      @NonNull LinearLayout llColor2, @NonNull LinearLayout llColor3, @NonNull LinearLayout llColor4,
      @NonNull LinearLayout llColor5, @NonNull LinearLayout llColor6, @NonNull LinearLayout llColor7,
      @NonNull LinearLayout llColor8, @NonNull LinearLayout llColor9) {
    this.rootView = rootView;
    this.llColor1 = llColor1;
    this.llColor10 = llColor10;
    this.llColor11 = llColor11;
    this.llColor12 = llColor12;
    this.llColor2 = llColor2;
    this.llColor3 = llColor3;
    this.llColor4 = llColor4;
    this.llColor5 = llColor5;
    this.llColor6 = llColor6;
    this.llColor7 = llColor7;
    this.llColor8 = llColor8;
    this.llColor9 = llColor9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontColorSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontColorSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and added below only on request, so it is never
    // attached twice; attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_font_color_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontColorSelectBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The checks stop at the first missing view; since llColor10 is checked before llColor2, a
      // layout lacking both reports llColor10.
      id = R.id.llColor1;
      LinearLayout llColor1 = ViewBindings.findChildViewById(rootView, id);
      if (llColor1 == null) {
        break missingId;
      }

      // Checked second because the order is 1, 10, 11, 12 and then 2 onward.
      id = R.id.llColor10;
      LinearLayout llColor10 = ViewBindings.findChildViewById(rootView, id);
      if (llColor10 == null) {
        break missingId;
      }

      id = R.id.llColor11;
      LinearLayout llColor11 = ViewBindings.findChildViewById(rootView, id);
      if (llColor11 == null) {
        break missingId;
      }

      id = R.id.llColor12;
      LinearLayout llColor12 = ViewBindings.findChildViewById(rootView, id);
      if (llColor12 == null) {
        break missingId;
      }

      id = R.id.llColor2;
      LinearLayout llColor2 = ViewBindings.findChildViewById(rootView, id);
      if (llColor2 == null) {
        break missingId;
      }

      id = R.id.llColor3;
      LinearLayout llColor3 = ViewBindings.findChildViewById(rootView, id);
      if (llColor3 == null) {
        break missingId;
      }

      id = R.id.llColor4;
      LinearLayout llColor4 = ViewBindings.findChildViewById(rootView, id);
      if (llColor4 == null) {
        break missingId;
      }

      id = R.id.llColor5;
      LinearLayout llColor5 = ViewBindings.findChildViewById(rootView, id);
      if (llColor5 == null) {
        break missingId;
      }

      id = R.id.llColor6;
      LinearLayout llColor6 = ViewBindings.findChildViewById(rootView, id);
      if (llColor6 == null) {
        break missingId;
      }

      id = R.id.llColor7;
      LinearLayout llColor7 = ViewBindings.findChildViewById(rootView, id);
      if (llColor7 == null) {
        break missingId;
      }

      id = R.id.llColor8;
      LinearLayout llColor8 = ViewBindings.findChildViewById(rootView, id);
      if (llColor8 == null) {
        break missingId;
      }

      // Last of the twelve lookups; reaching the return below means every color view was found.
      id = R.id.llColor9;
      LinearLayout llColor9 = ViewBindings.findChildViewById(rootView, id);
      if (llColor9 == null) {
        break missingId;
      }

      // The root is cast only here, after all twelve lookups succeed, so a root that is not a
      // LinearLayout throws ClassCastException rather than the missing-view error.
      return new ViewFontColorSelectBinding((LinearLayout) rootView, llColor1, llColor10, llColor11,
          llColor12, llColor2, llColor3, llColor4, llColor5, llColor6, llColor7, llColor8,
          llColor9);
    }
    // id still holds the lookup that failed, so the message names the first missing color view in
    // the lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
