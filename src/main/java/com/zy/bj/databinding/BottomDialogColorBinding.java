/*
 * Binds the bottom_dialog_color layout, which has nineteen required children. inflate builds the
 * tree and passes the root to bind. bind resolves each child by ID, in the same order the fields
 * are declared, before the private constructor stores them. Besides a seek bar, an image, text
 * views and plain background views, the layout holds eight RelativeLayouts indexed 0 to 7. Callers
 * reach these through public final fields and reach the top-level LinearLayout through getRoot.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

public final class BottomDialogColorBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same object bind received, cast to
   * LinearLayout, so a non-LinearLayout root never produces an instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout llBg;

  /**
   * rlColor0 through rlColor7 are eight separate fields rather than an array. Code that walks them
   * by index must name all eight, and bind resolves them in ascending order from 0 to 7.
   */
  @NonNull
  public final RelativeLayout rlColor0;

  @NonNull
  public final RelativeLayout rlColor1;

  @NonNull
  public final RelativeLayout rlColor2;

  @NonNull
  public final RelativeLayout rlColor3;

  @NonNull
  public final RelativeLayout rlColor4;

  @NonNull
  public final RelativeLayout rlColor5;

  @NonNull
  public final RelativeLayout rlColor6;

  @NonNull
  public final RelativeLayout rlColor7;

  /**
   * The single slider in this layout. This class looks it up but sets no range, progress or
   * listener on it.
   */
  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvC;

  @NonNull
  public final TextView tvQ;

  /**
   * viewBg, viewBgType and viewBgType1 are typed as plain View. Only View methods are available on
   * them without a cast, and bind checks them last, in that order.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgType;

  @NonNull
  public final View viewBgType1;

  private BottomDialogColorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView ivBg, @NonNull LinearLayout llBg,
      @NonNull RelativeLayout rlColor0, @NonNull RelativeLayout rlColor1,
      @NonNull RelativeLayout rlColor2, @NonNull RelativeLayout rlColor3,
      @NonNull RelativeLayout rlColor4, @NonNull RelativeLayout rlColor5,
      @NonNull RelativeLayout rlColor6, @NonNull RelativeLayout rlColor7, @NonNull SeekBar seekBar,
      @NonNull TextView tv1, @NonNull TextView tvBg, @NonNull TextView tvC, @NonNull TextView tvQ,
      @NonNull View viewBg, @NonNull View viewBgType, @NonNull View viewBgType1) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.ivBg = ivBg;
    this.llBg = llBg;
    this.rlColor0 = rlColor0;
    this.rlColor1 = rlColor1;
    this.rlColor2 = rlColor2;
    this.rlColor3 = rlColor3;
    this.rlColor4 = rlColor4;
    this.rlColor5 = rlColor5;
    this.rlColor6 = rlColor6;
    this.rlColor7 = rlColor7;
    this.seekBar = seekBar;
    this.tv1 = tv1;
    this.tvBg = tvBg;
    this.tvC = tvC;
    this.tvQ = tvQ;
    this.viewBg = viewBg;
    this.viewBgType = viewBgType;
    this.viewBgType1 = viewBgType1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogColorBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater has no container type from which to build layout params.
    // The root's layout_ attributes are therefore ignored until the view is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build matching layout
    // params while leaving the add to the next step. If attachToParent is true, parent must be
    // non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.bottom_dialog_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogColorBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // bottomSheet is checked first. If it and any later child are both absent, the exception
      // names bottomSheet and the later lookups never run.
      id = R.id.bottomSheet;
      LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.llBg;
      LinearLayout llBg = ViewBindings.findChildViewById(rootView, id);
      if (llBg == null) {
        break missingId;
      }

      id = R.id.rlColor0;
      RelativeLayout rlColor0 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor0 == null) {
        break missingId;
      }

      id = R.id.rlColor1;
      RelativeLayout rlColor1 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor1 == null) {
        break missingId;
      }

      id = R.id.rlColor2;
      RelativeLayout rlColor2 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor2 == null) {
        break missingId;
      }

      // For example, if rlColor0 to rlColor2 exist but rlColor3 does not, the block is left here
      // with id set to R.id.rlColor3. That id is what the message after the block reports.
      id = R.id.rlColor3;
      RelativeLayout rlColor3 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor3 == null) {
        break missingId;
      }

      id = R.id.rlColor4;
      RelativeLayout rlColor4 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor4 == null) {
        break missingId;
      }

      id = R.id.rlColor5;
      RelativeLayout rlColor5 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor5 == null) {
        break missingId;
      }

      id = R.id.rlColor6;
      RelativeLayout rlColor6 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor6 == null) {
        break missingId;
      }

      id = R.id.rlColor7;
      RelativeLayout rlColor7 = ViewBindings.findChildViewById(rootView, id);
      if (rlColor7 == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvBg;
      TextView tvBg = ViewBindings.findChildViewById(rootView, id);
      if (tvBg == null) {
        break missingId;
      }

      id = R.id.tvC;
      TextView tvC = ViewBindings.findChildViewById(rootView, id);
      if (tvC == null) {
        break missingId;
      }

      id = R.id.tvQ;
      TextView tvQ = ViewBindings.findChildViewById(rootView, id);
      if (tvQ == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBgType;
      View viewBgType = ViewBindings.findChildViewById(rootView, id);
      if (viewBgType == null) {
        break missingId;
      }

      id = R.id.viewBgType1;
      View viewBgType1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBgType1 == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast on rootView is the one check not
      // covered by the labelled block, and it fails with ClassCastException rather than the
      // NullPointerException below.
      return new BottomDialogColorBinding((LinearLayout) rootView, bottomSheet, ivBg, llBg,
          rlColor0, rlColor1, rlColor2, rlColor3, rlColor4, rlColor5, rlColor6, rlColor7, seekBar,
          tv1, tvBg, tvC, tvQ, viewBg, viewBgType, viewBgType1);
    }
    // id still holds the ID whose lookup failed. getResourceName turns it into a
    // package:type/entry string so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
