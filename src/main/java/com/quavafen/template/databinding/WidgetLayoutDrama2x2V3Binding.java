/*
 * Binds the FrameLayout-rooted widget layout that holds one image and a title text. inflate
 * produces the views and bind looks up iv_1 and then tv_title, so getRoot, imageOne and title are
 * all set once construction returns.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class WidgetLayoutDrama2x2V3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final TextView title;

  private WidgetLayoutDrama2x2V3Binding(@NonNull FrameLayout rootView, @NonNull ImageView imageOne,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetLayoutDrama2x2V3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetLayoutDrama2x2V3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; with attachToParent true the parent must be non-null because addView is
    // then called on it.
    View root = inflater.inflate(R.layout.widget_layout_drama2x2_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetLayoutDrama2x2V3Binding bind(@NonNull View rootView) {
    // On a failed lookup, control leaves the labeled block with id still set to the missing view,
    // which getResourceName turns into the full resource name appended to the exception message;
    // if tv_title is absent, the message names tv_title, not iv_1.
    int id;
    missingId: {
      id = R.id.iv_1;
      ImageView imageOne = rootView.findViewById(id);
      if (imageOne == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new WidgetLayoutDrama2x2V3Binding((FrameLayout) rootView, imageOne, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((com.quavafen.template.StringCipher.encode("") + missingId));
  }
}
