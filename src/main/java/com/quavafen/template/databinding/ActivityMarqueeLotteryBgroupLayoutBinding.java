/*
 * Binds the activity_marquee_lottery_bgroup_layout tree: bind walks fourteen child ids in a fixed
 * order, keeps plain views as typed fields and wraps four included sub-layouts in their own
 * binding classes (DialogLoadingBinding, ViewGetRedpacketBinding and two ViewGetExpBinding
 * instances). Either inflate overload builds the tree and passes it to bind. bind stops at the
 * first id it cannot find and throws a NullPointerException naming that resource. The root view is
 * stored twice, as the private rootView returned by getRoot and as the public rootLayout field.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringCipher;
import com.quavafen.template.module.lottery.view.NewLuckyDrawView;

public final class ActivityMarqueeLotteryBgroupLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * A binding object for the included loading layout rather than a View; its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final NewLuckyDrawView luckyDraw;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * Same object as rootView; bind passes the cast root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewGetRedpacketBinding rewardInclude;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTips;

  /**
   * viewGetCoinExp and viewGetExp share the ViewGetExpBinding type but wrap two separate includes,
   * told apart by the ids view_get_coin_exp and view_get_exp.
   */
  @NonNull
  public final ViewGetExpBinding viewGetCoinExp;

  @NonNull
  public final ViewGetExpBinding viewGetExp;

  private ActivityMarqueeLotteryBgroupLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLottery, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull ImageView ivPlay, @NonNull ConstraintLayout llContent,
      @NonNull DialogLoadingBinding loading, @NonNull LottieAnimationView lottieFingerGuide,
      @NonNull NewLuckyDrawView luckyDraw, @NonNull ProgressBar pbProgress,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewGetRedpacketBinding rewardInclude,
      @NonNull TextView tvTimes, @NonNull TextView tvTips,
      @NonNull ViewGetExpBinding viewGetCoinExp, @NonNull ViewGetExpBinding viewGetExp) {
    this.rootView = rootView;
    this.clLottery = clLottery;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivPlay = ivPlay;
    this.llContent = llContent;
    this.loading = loading;
    this.lottieFingerGuide = lottieFingerGuide;
    this.luckyDraw = luckyDraw;
    this.pbProgress = pbProgress;
    this.rootLayout = rootLayout;
    this.rewardInclude = rewardInclude;
    this.tvTimes = tvTimes;
    this.tvTips = tvTips;
    this.viewGetCoinExp = viewGetCoinExp;
    this.viewGetExp = viewGetExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachment, when requested, happens through addView
    // afterwards, so bind always receives the freshly inflated root whether or not it has joined
    // the parent.
    View root = inflater.inflate(R.layout.activity_marquee_lottery_bgroup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarqueeLotteryBgroupLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup either assigns its local and continues or breaks out of this labeled block.
    // Because id is written before every lookup, it names the failing view after a break. If only
    // tv_tips is absent, every earlier lookup succeeds, the break leaves id equal to R.id.tv_tips,
    // and the message ends with that id's resource name.
    missingId: {
      id = R.id.cl_lottery;
      ConstraintLayout clLottery = (ConstraintLayout) rootView.findViewById(id);
      if (clLottery == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = (ImageView) rootView.findViewById(id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ll_content;
      ConstraintLayout llContent = (ConstraintLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      // Included layouts are found as plain Views and then wrapped; each nested binding is built
      // as soon as its include is found, before any later id is checked.
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = (LottieAnimationView) rootView.findViewById(id);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.lucky_draw;
      NewLuckyDrawView luckyDraw = (NewLuckyDrawView) rootView.findViewById(id);
      if (luckyDraw == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = (ProgressBar) rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      // No lookup is needed for rootLayout: the cast root itself is used, and the cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.reward_include;
      View rewardInclude = rootView.findViewById(id);
      if (rewardInclude == null) {
        break missingId;
      }
      ViewGetRedpacketBinding binding_rewardInclude = ViewGetRedpacketBinding.bind(rewardInclude);

      id = R.id.tv_times;
      TextView tvTimes = (TextView) rootView.findViewById(id);
      if (tvTimes == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = (TextView) rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.view_get_coin_exp;
      View viewGetCoinExp = rootView.findViewById(id);
      if (viewGetCoinExp == null) {
        break missingId;
      }
      ViewGetExpBinding binding_viewGetCoinExp = ViewGetExpBinding.bind(viewGetCoinExp);

      id = R.id.view_get_exp;
      View viewGetExp = rootView.findViewById(id);
      if (viewGetExp == null) {
        break missingId;
      }
      ViewGetExpBinding binding_viewGetExp = ViewGetExpBinding.bind(viewGetExp);

      // Argument order must match the constructor's parameter list; root appears twice, filling
      // both rootView and rootLayout.
      return new ActivityMarqueeLotteryBgroupLayoutBinding(root, clLottery,
          ivBg, ivClose, ivPlay, llContent, binding_loading, lottieFingerGuide, luckyDraw,
          pbProgress, root, binding_rewardInclude, tvTimes, tvTips, binding_viewGetCoinExp, binding_viewGetExp);
    }
    // Reached only after a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.encode("").concat(missingId));
  }
}
