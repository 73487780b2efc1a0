package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ActivityRedPacketBGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final FrameLayout flAdContainer;

  @NonNull
  public final ImageView ivBtn;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ViewAdLoadAgainBinding loadingBinding;

  @NonNull
  public final LottieAnimationView lottieFingerGuide;

  @NonNull
  public final Space space;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final ViewAdFailedRetryToastBinding failedRetryToastBinding;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityRedPacketBGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout rootLayout,
      @NonNull FrameLayout flAdContainer, @NonNull ImageView ivBtn, @NonNull ImageView ivTitle,
      @NonNull ViewAdLoadAgainBinding loadingBinding,
      @NonNull LottieAnimationView lottieFingerGuide, @NonNull Space space,
      @NonNull TextView tvCountDown,
      @NonNull ViewAdFailedRetryToastBinding failedRetryToastBinding,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.rootLayout = rootLayout;
    this.flAdContainer = flAdContainer;
    this.ivBtn = ivBtn;
    this.ivTitle = ivTitle;
    this.loadingBinding = loadingBinding;
    this.lottieFingerGuide = lottieFingerGuide;
    this.space = space;
    this.tvCountDown = tvCountDown;
    this.failedRetryToastBinding = failedRetryToastBinding;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_red_packet_b_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedPacketBGroupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = rootView.findViewById(R.id.cl_content);
      if (clContent == null) {
        break missingId;
      }

      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.fl_ad_container;
      FrameLayout flAdContainer = rootView.findViewById(R.id.fl_ad_container);
      if (flAdContainer == null) {
        break missingId;
      }

      id = R.id.iv_btn;
      ImageView ivBtn = rootView.findViewById(R.id.iv_btn);
      if (ivBtn == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(R.id.iv_title);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(R.id.loading);
      if (loading == null) {
        break missingId;
      }
      ViewAdLoadAgainBinding loadingBinding = ViewAdLoadAgainBinding.bind(loading);

      id = R.id.lottie_finger_guide;
      LottieAnimationView lottieFingerGuide = rootView.findViewById(R.id.lottie_finger_guide);
      if (lottieFingerGuide == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = rootView.findViewById(R.id.space);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = rootView.findViewById(R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.view_ad_failed_retry_toast;
      View viewAdFailedRetryToast = rootView.findViewById(R.id.view_ad_failed_retry_toast);
      if (viewAdFailedRetryToast == null) {
        break missingId;
      }
      ViewAdFailedRetryToastBinding failedRetryToastBinding = ViewAdFailedRetryToastBinding.bind(viewAdFailedRetryToast);

      id = R.id.viewpager;
      ViewPager2 viewPager = rootView.findViewById(R.id.viewpager);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityRedPacketBGroupBinding((ConstraintLayout) rootView, clContent, rootLayout,
          flAdContainer, ivBtn, ivTitle, loadingBinding, lottieFingerGuide, space, tvCountDown,
          failedRetryToastBinding, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
