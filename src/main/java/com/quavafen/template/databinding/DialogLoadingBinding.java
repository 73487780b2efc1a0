/*
 * Binds the dialog_loading layout: an ImageView and a message TextView under a FrameLayout root.
 * Besides being used on its own through inflate, its bind is called by the bindings of layouts
 * that include this block. A missing iv_loading or tv_message therefore makes those outer binds
 * throw as well.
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

public final class DialogLoadingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final TextView tvMessage;

  private DialogLoadingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLoading,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added only on request; attachToParent true with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadingBinding bind(@NonNull View rootView) {
    // Each child is checked right after its lookup and has its own throw, so iv_loading is
    // reported first when both are missing.
    ImageView ivLoading = rootView.findViewById(R.id.iv_loading);
    if (ivLoading == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_loading)));
    }
    TextView tvMessage = rootView.findViewById(R.id.tv_message);
    if (tvMessage == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_message)));
    }
    // When called from an outer binding, rootView is the included block's root, so that view, not
    // the outer root, must be a FrameLayout.
    return new DialogLoadingBinding((FrameLayout) rootView, ivLoading, tvMessage);
  }
}
