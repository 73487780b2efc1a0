/*
 * Binds the activity_withdraw_limit layout: a Lottie animation view, three text views and an
 * included loading block wrapped in a DialogLoadingBinding, under a ConstraintLayout root. bind
 * walks the required IDs in order, and any missing one breaks out to a single throw that names it.
 * layoutRoot and the private root refer to the same ConstraintLayout, so either reaches the top of
 * the tree.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;

public final class ActivityWithdrawLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView aniLotterySuccess;

  /**
   * The same object as rootView: bind assigns it from the cast root, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  /**
   * Built by DialogLoadingBinding.bind, which checks that the block contains its iv_loading
   * ImageView and tv_message TextView.
   */
  @NonNull
  public final DialogLoadingBinding layoutLottieLoading;

  @NonNull
  public final TextView tvStartLottery;

  @NonNull
  public final TextView txtClose;

  @NonNull
  public final TextView txtWithdrawLimitCount;

  private ActivityWithdrawLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView aniLotterySuccess, @NonNull ConstraintLayout layoutRoot,
      @NonNull DialogLoadingBinding layoutLottieLoading, @NonNull TextView tvStartLottery,
      @NonNull TextView txtClose, @NonNull TextView txtWithdrawLimitCount) {
    this.rootView = rootView;
    this.aniLotterySuccess = aniLotterySuccess;
    this.layoutRoot = layoutRoot;
    this.layoutLottieLoading = layoutLottieLoading;
    this.tvStartLottery = tvStartLottery;
    this.txtClose = txtClose;
    this.txtWithdrawLimitCount = txtWithdrawLimitCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached; addView below performs the attachment, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_withdraw_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawLimitBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, with id left at the ID that
    // was not found.
    missingId: {
      id = R.id.ani_lottery_success;
      LottieAnimationView aniLotterySuccess = rootView.findViewById(id);
      if (aniLotterySuccess == null) {
        break missingId;
      }

      // No lookup is needed here because the root itself serves as layoutRoot. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

      id = R.id.layout_lottie_loading;
      View layoutLottieLoading = rootView.findViewById(id);
      if (layoutLottieLoading == null) {
        break missingId;
      }
      // The nested bind runs immediately, so a loading block lacking iv_loading or tv_message
      // throws from DialogLoadingBinding before the remaining IDs here are checked.
      DialogLoadingBinding binding_layoutLottieLoading = DialogLoadingBinding.bind(layoutLottieLoading);

      id = R.id.tv_start_lottery;
      TextView tvStartLottery = rootView.findViewById(id);
      if (tvStartLottery == null) {
        break missingId;
      }

      id = R.id.txt_close;
      TextView txtClose = rootView.findViewById(id);
      if (txtClose == null) {
        break missingId;
      }

      id = R.id.txt_withdraw_limit_count;
      TextView txtWithdrawLimitCount = rootView.findViewById(id);
      if (txtWithdrawLimitCount == null) {
        break missingId;
      }

      return new ActivityWithdrawLimitBinding((ConstraintLayout) rootView, aniLotterySuccess,
          layoutRoot, binding_layoutLottieLoading, tvStartLottery, txtClose, txtWithdrawLimitCount);
    }
    // Reached only by a break, with id still holding the failed lookup. For instance, if the
    // loading block and tv_start_lottery are found but txt_close is absent, the message names
    // txt_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
