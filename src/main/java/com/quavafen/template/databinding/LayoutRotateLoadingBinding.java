/*
 * Binds the single rotate_icon image of the layout_rotate_loading layout. inflate creates the
 * layout, optionally adds it to a parent, and passes the root to bind. bind fails fast when the
 * icon is absent rather than storing null.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class LayoutRotateLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView rotateIcon;

  private LayoutRotateLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView rotateIcon) {
    this.rootView = rootView;
    this.rotateIcon = rotateIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRotateLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRotateLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root, while parent still shapes its
    // layout params, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_rotate_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRotateLoadingBinding bind(@NonNull View rootView) {
    // findViewById also matches the root itself, so the icon may be the root or any descendant.
    ImageView rotateIcon = rootView.findViewById(R.id.rotate_icon);
    if (rotateIcon == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rotate_icon)));
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new LayoutRotateLoadingBinding((FrameLayout) rootView, rotateIcon);
  }
}
