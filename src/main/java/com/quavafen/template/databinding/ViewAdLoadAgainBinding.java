/*
 * Wraps the view_ad_load_again layout, a ConstraintLayout root, in a typed holder. The holder has
 * ten public references: contentLayout, which is the root itself, and nine children found by id,
 * among them a Lottie animation, a ProgressBar, a Space, several ImageViews, two TextViews and a
 * RelativeLayout. Both inflate overloads end in bind. bind resolves the nine children in
 * declaration order and constructs the holder only when every one is found. Otherwise it throws
 * with the name of the first absent id. Fields are final and set once, so a binding always points
 * at the tree it was built from.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ViewAdLoadAgainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView icBtnReloadAd;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * This Space is the androidx.legacy.widget class. The view under the space id must be of that
   * type, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Space space;

  /**
   * Despite its prefix, tvRed is typed ImageView here. The view under tv_red must be an ImageView.
   */
  @NonNull
  public final ImageView tvRed;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvText2;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewAdLoadAgainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView icBtnReloadAd,
      @NonNull ImageView ivClose, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull ProgressBar pbProgress, @NonNull Space space, @NonNull ImageView tvRed,
      @NonNull TextView tvText, @NonNull TextView tvText2, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.icBtnReloadAd = icBtnReloadAd;
    this.ivClose = ivClose;
    this.lottieFingerGuide = lottieFingerGuide;
    this.pbProgress = pbProgress;
    this.space = space;
    this.tvRed = tvRed;
    this.tvText = tvText;
    this.tvText2 = tvText2;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdLoadAgainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdLoadAgainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, the inflater returns the layout's own root, not parent, and bind depends
    // on that root. addView then attaches it when requested, and it needs a non-null parent to do
    // so.
    View root = inflater.inflate(R.layout.view_ad_load_again, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdLoadAgainBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // contentLayout is just the root cast to ConstraintLayout, with no lookup. A root of any
      // other type throws ClassCastException here, before any child is searched.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.ic_btn_reload_ad;
      ImageView icBtnReloadAd = rootView.findViewById(id);
      if (icBtnReloadAd == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // If only lottie_finger_guide is missing, ic_btn_reload_ad and iv_close have already been
      // found. id then holds R.id.lottie_finger_guide at the break, and the six remaining lookups
      // are skipped.
      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_red;
      ImageView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      TextView tvText2 = rootView.findViewById(id);
      if (tvText2 == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and contentLayout passed here are the same object, so getRoot and contentLayout
      // return one view.
      return new ViewAdLoadAgainBinding((ConstraintLayout) rootView, contentLayout, icBtnReloadAd,
          ivClose, lottieFingerGuide, pbProgress, space, tvRed, tvText, tvText2, viewBg);
    }
    // The message joins a StringDecoder prefix with the full resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
