/*
 * Typed handle over the view_font_style_select layout. inflate builds the view tree, and bind
 * looks up ten LinearLayout children by ID. The private constructor then stores those children
 * together with the ConstraintLayout root. Callers either inflate a fresh tree or pass an existing
 * root to bind. In both cases every child must be found, or bind throws before any binding object
 * is created.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;

public final class ViewFontStyleSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to ConstraintLayout, so the layout's root
   * element must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnBold;

  @NonNull
  public final LinearLayout btnItalic;

  @NonNull
  public final LinearLayout btnStreak;

  @NonNull
  public final LinearLayout btnUnderline;

  @NonNull
  public final LinearLayout llBold;

  @NonNull
  public final LinearLayout llColor;

  @NonNull
  public final LinearLayout llItalic;

  @NonNull
  public final LinearLayout llStreak;

  @NonNull
  public final LinearLayout llUnderline;

  @NonNull
  public final LinearLayout llbj11;

  private ViewFontStyleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnBold, @NonNull LinearLayout btnItalic,
      @NonNull LinearLayout btnStreak, @NonNull LinearLayout btnUnderline,
      @NonNull LinearLayout llBold, @NonNull LinearLayout llColor, @NonNull LinearLayout llItalic,
      @NonNull LinearLayout llStreak, @NonNull LinearLayout llUnderline,
      @NonNull LinearLayout llbj11) {
    this.rootView = rootView;
    this.btnBold = btnBold;
    this.btnItalic = btnItalic;
    this.btnStreak = btnStreak;
    this.btnUnderline = btnUnderline;
    this.llBold = llBold;
    this.llColor = llColor;
    this.llItalic = llItalic;
    this.llStreak = llStreak;
    this.llUnderline = llUnderline;
    this.llbj11 = llbj11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontStyleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_* attributes get no
    // LayoutParams from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontStyleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToParent false, so that inflate returns the layout root rather
    // than the parent; attaching is then done by hand. When attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.view_font_style_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontStyleSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is overwritten before each lookup. When a lookup returns null and the block is left, id
      // still names the view that was missing. For example, if btn_italic is absent, the message
      // names btn_italic even though btn_bold was found.
      id = R.id.btn_bold;
      // findChildViewById searches the children of rootView and returns null rather than throwing
      // when no child has the ID.
      LinearLayout btnBold = ViewBindings.findChildViewById(rootView, id);
      if (btnBold == null) {
        break missingId;
      }

      id = R.id.btn_italic;
      LinearLayout btnItalic = ViewBindings.findChildViewById(rootView, id);
      if (btnItalic == null) {
        break missingId;
      }

      id = R.id.btn_streak;
      LinearLayout btnStreak = ViewBindings.findChildViewById(rootView, id);
      if (btnStreak == null) {
        break missingId;
      }

      id = R.id.btn_underline;
      LinearLayout btnUnderline = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderline == null) {
        break missingId;
      }

      id = R.id.llBold;
      LinearLayout llBold = ViewBindings.findChildViewById(rootView, id);
      if (llBold == null) {
        break missingId;
      }

      id = R.id.llColor;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.llItalic;
      LinearLayout llItalic = ViewBindings.findChildViewById(rootView, id);
      if (llItalic == null) {
        break missingId;
      }

      id = R.id.llStreak;
      LinearLayout llStreak = ViewBindings.findChildViewById(rootView, id);
      if (llStreak == null) {
        break missingId;
      }

      id = R.id.llUnderline;
      LinearLayout llUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llUnderline == null) {
        break missingId;
      }

      id = R.id.llbj11;
      LinearLayout llbj11 = ViewBindings.findChildViewById(rootView, id);
      if (llbj11 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new ViewFontStyleSelectBinding((ConstraintLayout) rootView, btnBold, btnItalic,
          btnStreak, btnUnderline, llBold, llColor, llItalic, llStreak, llUnderline, llbj11);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
