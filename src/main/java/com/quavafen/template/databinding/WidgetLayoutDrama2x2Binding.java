/*
 * Binds the LinearLayout-rooted widget layout with three image views to typed fields. inflate
 * creates the views and delegates to bind, which looks the children up in a fixed order and either
 * returns a binding or throws naming the first id it could not find.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class WidgetLayoutDrama2x2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView continueImage;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  private WidgetLayoutDrama2x2Binding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView continueImage, @NonNull ImageView imageOne, @NonNull ImageView imageTwo) {
    this.rootView = rootView;
    this.container = container;
    this.continueImage = continueImage;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutDrama2x2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutDrama2x2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the root handed to bind is the inflated layout itself; a
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.widget_layout_drama2x2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutDrama2x2Binding bind(@NonNull View rootView) {
    // id always holds the id of the last lookup, so breaking out of the labeled block reports that
    // view; for example, if iv_1 is missing, fl_continue_c has already resolved, iv_2 is never
    // searched, and the message names iv_1.
    int id;
    missingId: {
      // container is the root itself cast to LinearLayout, so container and getRoot() return the
      // same view; a root of any other type fails here with ClassCastException.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.fl_continue_c;
      ImageView continueImage = rootView.findViewById(id);
      if (continueImage == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView imageTwo = rootView.findViewById(id);
      if (imageTwo == null) {
        break missingId;
      }

      return new WidgetLayoutDrama2x2Binding((LinearLayout) rootView, container, continueImage,
          imageOne, imageTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((com.quavafen.template.StringCipher.encode("") + missingId));
  }
}
