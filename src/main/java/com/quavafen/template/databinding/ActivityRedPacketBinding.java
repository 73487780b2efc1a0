/*
 * Binds the activity_red_packet layout: a banner container, close and countdown text views, and an
 * included rotate-loading block under a FrameLayout root. The inflate overloads build the tree and
 * delegate to bind. bind looks up each required child in a fixed order and stops at the first one
 * that is absent. The included block is passed to LayoutRotateLoadingBinding.bind, and the
 * resulting binding is what gets stored, not the raw view.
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

public final class ActivityRedPacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView countdownText;

  /**
   * Holds a binding for the included block rather than a View, so that block's children are
   * reached through this object.
   */
  @NonNull
  public final LayoutRotateLoadingBinding rotateLayout;

  private ActivityRedPacketBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull TextView closeButton,
      @NonNull TextView countdownText, @NonNull LayoutRotateLoadingBinding rotateLayout) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.closeButton = closeButton;
    this.countdownText = countdownText;
    this.rotateLayout = rotateLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so that the explicit addView below is the only
    // attachment; a true flag with a null parent cannot work.
    View root = inflater.inflate(R.layout.activity_red_packet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump with break missingId to the single throw
    // below, with id still holding the ID that failed. The block can only be left without
    // returning through such a break.
    missingId: {
      id = R.id.banner_container;
      FrameLayout bannerContainer = rootView.findViewById(id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = rootView.findViewById(id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.rotate_layout;
      // Fetched as a plain View because it is only passed on to LayoutRotateLoadingBinding.bind
      // and is never stored directly.
      View rotateLayout = rootView.findViewById(id);
      if (rotateLayout == null) {
        break missingId;
      }

      return new ActivityRedPacketBinding((FrameLayout) rootView, bannerContainer, closeButton,
          countdownText, LayoutRotateLoadingBinding.bind(rotateLayout));
    }
    // Reached only after a break. getResourceName turns the numeric ID into its readable
    // package:type/name form for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
