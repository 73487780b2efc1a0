/*
 * Wraps the view_get_coin_new layout, a ConstraintLayout root, in a typed holder. contentLayout is
 * the root itself, and nine children are found by id, including two separate LottieAnimationViews,
 * a ProgressBar, a Space, three TextViews, an ImageView and a RelativeLayout background. inflate
 * builds the tree and delegates to bind. bind checks each child in a fixed order and builds the
 * holder only when every lookup succeeds. Otherwise it throws and names the first missing id. All
 * references are final and set in the private constructor, so bind is the only way to create an
 * instance.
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

public final class ViewGetCoinNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivSmall360;

  /**
   * lottieAnim and lottieAnim2 come from distinct ids, lottie_anim and lottie_anim2. Both must
   * exist in the layout, and each field controls its own animation view.
   */
  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * This is androidx.legacy.widget.Space. The view under the space id must be that class, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewGetCoinNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivSmall360,
      @NonNull LottieAnimationView lottieAnim, @NonNull LottieAnimationView lottieAnim2,
      @NonNull ProgressBar pbProgress, @NonNull Space space, @NonNull TextView tvRed,
      @NonNull TextView tvText, @NonNull TextView tvTitle, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.ivSmall360 = ivSmall360;
    this.lottieAnim = lottieAnim;
    this.lottieAnim2 = lottieAnim2;
    this.pbProgress = pbProgress;
    this.space = space;
    this.tvRed = tvRed;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetCoinNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetCoinNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root rather than parent. parent only
    // shapes the layout parameters, and addView attaches the root afterwards if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_get_coin_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetCoinNewBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // contentLayout is the root cast to ConstraintLayout rather than a searched child, so it
      // cannot be missing. It throws ClassCastException if the root is another type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The nine lookups run in declaration order. For example, if tv_title is absent, the seven
      // lookups before it succeed, id holds R.id.tv_title at the break, and view_bg is never
      // searched.
      id = R.id.iv_small_360;
      ImageView ivSmall360 = rootView.findViewById(id);
      if (ivSmall360 == null) {
        break missingId;
      }

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.lottie_anim2;
      LottieAnimationView lottieAnim2 = rootView.findViewById(id);
      if (lottieAnim2 == null) {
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
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // rootView and contentLayout are passed the same object, so getRoot and contentLayout return
      // one view.
      return new ViewGetCoinNewBinding((ConstraintLayout) rootView, contentLayout, ivSmall360,
          lottieAnim, lottieAnim2, pbProgress, space, tvRed, tvText, tvTitle, viewBg);
    }
    // The message joins a StringDecoder prefix with the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
