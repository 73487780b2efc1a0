/*
 * Binds the activity_marquee_lottery_layout tree, which has a LinearLayout content area, a
 * lucky-draw view, a finger-guide animation, one exp include and the loading include. Either
 * inflate overload builds the tree and passes it to bind. bind checks eight ids in a fixed order,
 * wraps the two includes in their own binding classes and throws a NullPointerException naming the
 * first id it cannot find. The root is stored both as the private rootView and as the public
 * rootLayout.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringCipher;
import com.quavafen.template.module.lottery.view.NewLuckyDrawView;

public final class ActivityMarqueeLotteryLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLottery;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed as LinearLayout here, so the ll_content view in this layout must be a LinearLayout or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final NewLuckyDrawView luckyDraw;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewGetExpBinding viewGetCoinExp;

  private ActivityMarqueeLotteryLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLottery, @NonNull ImageView ivBg, @NonNull ImageView ivClose,
      @NonNull LinearLayout llContent, @NonNull DialogLoadingBinding loading,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull NewLuckyDrawView luckyDraw,
      @NonNull ConstraintLayout rootLayout, @NonNull ViewGetExpBinding viewGetCoinExp) {
    this.rootView = rootView;
    this.clLottery = clLottery;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.llContent = llContent;
    this.loading = loading;
    this.lottieFingerGuide = lottieFingerGuide;
    this.luckyDraw = luckyDraw;
    this.rootLayout = rootLayout;
    this.viewGetCoinExp = viewGetCoinExp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarqueeLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarqueeLotteryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; addView does it afterwards when asked, then bind runs on the root
    // either way.
    View root = inflater.inflate(R.layout.activity_marquee_lottery_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarqueeLotteryLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, and a null result breaks out with id still naming that view.
    // For example, a missing lucky_draw stops the walk after six successful lookups and reports
    // R.id.lucky_draw.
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

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The include is wrapped at once, before the later lookups run.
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

      // rootLayout needs no lookup; the root is cast once and reused for two constructor
      // arguments.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.view_get_coin_exp;
      View viewGetCoinExp = rootView.findViewById(id);
      if (viewGetCoinExp == null) {
        break missingId;
      }
      ViewGetExpBinding binding_viewGetCoinExp = ViewGetExpBinding.bind(viewGetCoinExp);

      // Argument order follows the constructor; root fills both rootView and rootLayout.
      return new ActivityMarqueeLotteryLayoutBinding(root, clLottery, ivBg, ivClose, llContent,
          binding_loading, lottieFingerGuide, luckyDraw, root, binding_viewGetCoinExp);
    }
    // Runs only after a break; the message is the StringCipher.encode result followed by the
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.encode("").concat(missingId));
  }
}
