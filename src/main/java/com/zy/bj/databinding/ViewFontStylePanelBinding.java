/*
 * Gives typed access to the view_font_style_panel layout: a LinearLayout root holding a Button and
 * three font controls for color, size and style. Both inflate overloads end in bind, which checks
 * the children in the order btn_img, fontColorSelectView, fontSizeSelectView, fontStyleSelectView
 * and throws on the first one missing. A returned binding therefore holds all four views, and the
 * root is cast only after every lookup succeeds.
 */
package com.zy.bj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zy.bj.R;
import com.zy.bj.edit.FontSizeSelectView;
import com.zy.bj.edit.FontStyleSelectView;
import com.zy.bj.edit.FontsColorSelectView;

public final class ViewFontStylePanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the id btn_img, so the field name and the resource id differ; a rename has to
   * change R.id.btn_img, not btnImg.
   */
  @NonNull
  public final Button btnImg;

  /**
   * Typed as FontsColorSelectView; the field name drops the s, so search by the type name when
   * tracing its use.
   */
  @NonNull
  public final FontsColorSelectView fontColorSelectView;

  @NonNull
  public final FontSizeSelectView fontSizeSelectView;

  @NonNull
  public final FontStyleSelectView fontStyleSelectView;

  private ViewFontStylePanelBinding(@NonNull LinearLayout rootView, @NonNull Button btnImg,
      @NonNull FontsColorSelectView fontColorSelectView,
      @NonNull FontSizeSelectView fontSizeSelectView,
      @NonNull FontStyleSelectView fontStyleSelectView) {
    this.rootView = rootView;
    this.btnImg = btnImg;
    this.fontColorSelectView = fontColorSelectView;
    this.fontSizeSelectView = fontSizeSelectView;
    this.fontStyleSelectView = fontStyleSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFontStylePanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFontStylePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the view is added only in the branch below;
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.view_font_style_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFontStylePanelBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // The button is checked first, so a panel missing both the button and a font control reports
      // btn_img.
      id = R.id.btn_img;
      Button btnImg = ViewBindings.findChildViewById(rootView, id);
      if (btnImg == null) {
        break missingId;
      }

      id = R.id.fontColorSelectView;
      FontsColorSelectView fontColorSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fontColorSelectView == null) {
        break missingId;
      }

      id = R.id.fontSizeSelectView;
      FontSizeSelectView fontSizeSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeSelectView == null) {
        break missingId;
      }

      id = R.id.fontStyleSelectView;
      FontStyleSelectView fontStyleSelectView = ViewBindings.findChildViewById(rootView, id);
      if (fontStyleSelectView == null) {
        break missingId;
      }

      // The root is cast here after all four views were found; a root that is not a LinearLayout
      // throws ClassCastException rather than the missing-view error.
      return new ViewFontStylePanelBinding((LinearLayout) rootView, btnImg, fontColorSelectView,
          fontSizeSelectView, fontStyleSelectView);
    }
    // Reached only through a break; id names the first missing child, for example
    // fontSizeSelectView when the button and color view exist but the size view does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
