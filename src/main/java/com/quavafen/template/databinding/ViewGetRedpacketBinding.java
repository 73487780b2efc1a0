/*
 * Wraps the view_get_redpacket layout, a ConstraintLayout root, in a typed holder with two
 * ImageViews, a LottieAnimationView and a TextView. Unlike layouts that expose their root twice,
 * this one has only the private root plus four children found by id. inflate builds the tree and
 * passes it to bind, which checks the children in a fixed order and builds the holder only when
 * all four exist.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ViewGetRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageView is filled from the all-lowercase id imageview. The field name and the id differ in
   * spelling.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivExp;

  @NonNull
  public final LottieAnimationView lottieRedPacket;

  @NonNull
  public final TextView tvRed;

  private ViewGetRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivExp,
      @NonNull LottieAnimationView lottieRedPacket, @NonNull TextView tvRed) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivExp = ivExp;
    this.lottieRedPacket = lottieRedPacket;
    this.tvRed = tvRed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the inflated root itself, which bind needs for its
    // cast and lookups. An attachToParent of true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.view_get_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetRedpacketBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // The order is imageview, iv_exp, lottie_red_packet, tv_red. If iv_exp is missing, id holds
      // R.id.iv_exp when the block breaks, and the last two lookups are skipped.
      id = R.id.imageview;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_exp;
      ImageView ivExp = rootView.findViewById(id);
      if (ivExp == null) {
        break missingId;
      }

      id = R.id.lottie_red_packet;
      LottieAnimationView lottieRedPacket = rootView.findViewById(id);
      if (lottieRedPacket == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups succeed. A root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ViewGetRedpacketBinding((ConstraintLayout) rootView, imageView, ivExp,
          lottieRedPacket, tvRed);
    }
    // The message joins a StringDecoder prefix with the resource name of the first id that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
