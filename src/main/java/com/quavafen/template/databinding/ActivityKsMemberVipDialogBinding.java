/*
 * Binds the activity_ks_member_vip_dialog layout: a FrameLayout root with a name text view, an
 * open button and a close text view. Unlike the other bindings, bind nests its lookups and falls
 * through to a single throw after them. Because id still holds the last id tried, the message
 * names whichever view was missing first.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityKsMemberVipDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvDramaName;

  @NonNull
  public final TextView btnOpenVip;

  @NonNull
  public final TextView tvClose;

  private ActivityKsMemberVipDialogBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDramaName,
      @NonNull TextView btnOpenVip, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvDramaName = tvDramaName;
    this.btnOpenVip = btnOpenVip;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKsMemberVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKsMemberVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ks_member_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKsMemberVipDialogBinding bind(@NonNull View rootView) {
    int id = R.id.tv_drama_name;
    TextView tvDramaName = rootView.findViewById(id);
    // Each later lookup runs only if the one before it succeeded. For example, if btn_open_vip is
    // absent, id stays R.id.btn_open_vip, tv_close is never searched, and the exception names
    // btn_open_vip.
    if (tvDramaName != null) {
      id = R.id.btn_open_vip;
      TextView btnOpenVip = rootView.findViewById(id);
      if (btnOpenVip != null) {
        id = R.id.tv_close;
        TextView tvClose = rootView.findViewById(id);
        if (tvClose != null) {
          return new ActivityKsMemberVipDialogBinding((FrameLayout) rootView, tvDramaName, btnOpenVip, tvClose);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
