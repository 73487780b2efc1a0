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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ActivityWithdrawNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGotoWithdraw;

  @NonNull
  public final ImageView ivSmallIcon;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RelativeLayout ivWithdrawTipsNewuser;

  @NonNull
  public final DialogLoadingBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieAnim2;

  @NonNull
  public final LottieAnimationView lottieAnimFinger;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Space space;

  @NonNull
  public final Space space0;

  @NonNull
  public final Space space1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvExp;

  @NonNull
  public final View viewCloseTipsNewuser;

  private ActivityWithdrawNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivGotoWithdraw, @NonNull ImageView ivSmallIcon, @NonNull ImageView ivTips,
      @NonNull RelativeLayout ivWithdrawTipsNewuser, @NonNull DialogLoadingBinding loadingBinding,
      @NonNull LottieAnimationView lottieAnim2, @NonNull LottieAnimationView lottieAnimFinger,
      @NonNull ProgressBar pbProgress, @NonNull RecyclerView rvList, @NonNull Space space,
      @NonNull Space space0, @NonNull Space space1, @NonNull TextView textView1,
      @NonNull TextView tvAmount, @NonNull TextView tvExp, @NonNull View viewCloseTipsNewuser) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivClose = ivClose;
    this.ivGotoWithdraw = ivGotoWithdraw;
    this.ivSmallIcon = ivSmallIcon;
    this.ivTips = ivTips;
    this.ivWithdrawTipsNewuser = ivWithdrawTipsNewuser;
    this.loadingBinding = loadingBinding;
    this.lottieAnim2 = lottieAnim2;
    this.lottieAnimFinger = lottieAnimFinger;
    this.pbProgress = pbProgress;
    this.rvList = rvList;
    this.space = space;
    this.space0 = space0;
    this.space1 = space1;
    this.textView1 = textView1;
    this.tvAmount = tvAmount;
    this.tvExp = tvExp;
    this.viewCloseTipsNewuser = viewCloseTipsNewuser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_withdraw_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout flContentContainer = rootView.findViewById(R.id.fl_content_container);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_goto_withdraw;
      ImageView ivGotoWithdraw = rootView.findViewById(R.id.iv_goto_withdraw);
      if (ivGotoWithdraw == null) {
        break missingId;
      }

      id = R.id.iv_small_icon;
      ImageView ivSmallIcon = rootView.findViewById(R.id.iv_small_icon);
      if (ivSmallIcon == null) {
        break missingId;
      }

      id = R.id.iv_tips;
      ImageView ivTips = rootView.findViewById(R.id.iv_tips);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.iv_withdraw_tips_newuser;
      RelativeLayout ivWithdrawTipsNewuser = rootView.findViewById(R.id.iv_withdraw_tips_newuser);
      if (ivWithdrawTipsNewuser == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding loadingBinding = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim2;
      LottieAnimationView lottieAnim2 = rootView.findViewById(R.id.lottie_anim2);
      if (lottieAnim2 == null) {
        break missingId;
      }

      id = R.id.lottie_anim_finger;
      LottieAnimationView lottieAnimFinger = rootView.findViewById(R.id.lottie_anim_finger);
      if (lottieAnimFinger == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = rootView.findViewById(R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.space0;
      Space space0 = rootView.findViewById(R.id.space0);
      if (space0 == null) {
        break missingId;
      }

      id = R.id.space1;
      Space space1 = rootView.findViewById(R.id.space1);
      if (space1 == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_amount;
      TextView tvAmount = rootView.findViewById(R.id.tv_amount);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_exp;
      TextView tvExp = rootView.findViewById(R.id.tv_exp);
      if (tvExp == null) {
        break missingId;
      }

      id = R.id.view_close_tips_newuser;
      View viewCloseTipsNewuser = rootView.findViewById(R.id.view_close_tips_newuser);
      if (viewCloseTipsNewuser == null) {
        break missingId;
      }

      return new ActivityWithdrawNewBinding((ConstraintLayout) rootView, flContentContainer, ivClose,
          ivGotoWithdraw, ivSmallIcon, ivTips, ivWithdrawTipsNewuser, loadingBinding, lottieAnim2,
          lottieAnimFinger, pbProgress, rvList, space, space0, space1, textView1, tvAmount, tvExp,
          viewCloseTipsNewuser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
