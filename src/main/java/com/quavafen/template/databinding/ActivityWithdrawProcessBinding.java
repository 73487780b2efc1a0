/*
 * Binds the activity_withdraw_process layout. Its FrameLayout root holds an ad container, a
 * ConstraintLayout content area, a close image, three text views, a RecyclerView and a banner
 * container, plus three included blocks, each wrapped in its own binding class. bind checks every
 * ID in a fixed order and throws at the first one missing, naming that ID's resource. Each
 * included block is wrapped right after its own null check, so wrapping happens in the middle of
 * the sequence, not at the end.
 */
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityWithdrawProcessBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout containerAd;

  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRedMoney;

  @NonNull
  public final RecyclerView rvSteps;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView withdraw;

  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Stores the binding built by ViewGetCoinNewBinding.bind from the include_common_tips_dialog
   * view, not the view itself.
   */
  @NonNull
  public final ViewGetCoinNewBinding includeCommonTipsDialog;

  /**
   * Stores the binding built by ViewGetRedpacketBinding.bind from the
   * include_common_tips_simple_dialog view.
   */
  @NonNull
  public final ViewGetRedpacketBinding includeCommonTipsSimpleDialog;

  /**
   * Stores the binding built by DialogLoadingBinding.bind, so a view_loading block without
   * iv_loading or tv_message makes this bind throw.
   */
  @NonNull
  public final DialogLoadingBinding viewLoading;

  private ActivityWithdrawProcessBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout containerAd, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivClose, @NonNull TextView tvRedMoney, @NonNull RecyclerView rvSteps, @NonNull TextView tvTips, @NonNull TextView withdraw, @NonNull FrameLayout bannerContainer, @NonNull ViewGetCoinNewBinding includeCommonTipsDialog, @NonNull ViewGetRedpacketBinding includeCommonTipsSimpleDialog, @NonNull DialogLoadingBinding viewLoading) {
    this.rootView = rootView;
    this.containerAd = containerAd;
    this.clContainer = clContainer;
    this.ivClose = ivClose;
    this.tvRedMoney = tvRedMoney;
    this.rvSteps = rvSteps;
    this.tvTips = tvTips;
    this.withdraw = withdraw;
    this.bannerContainer = bannerContainer;
    this.includeCommonTipsDialog = includeCommonTipsDialog;
    this.includeCommonTipsSimpleDialog = includeCommonTipsSimpleDialog;
    this.viewLoading = viewLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; the parent, if given, only supplies layout parameters unless
    // attachToParent asks for the explicit addView below.
    View root = inflater.inflate(R.layout.activity_withdraw_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawProcessBinding bind(@NonNull View rootView) {
    // Each lookup has its own throw that resolves the resource name of the same constant, so the
    // message always names the ID just tried.
    FrameLayout containerAd = rootView.findViewById(R.id.container_ad);
    if (containerAd == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.container_ad)));
    }
    ConstraintLayout clContainer = rootView.findViewById(R.id.cl_container);
    if (clContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.cl_container)));
    }
    ImageView ivClose = rootView.findViewById(R.id.iv_close);
    if (ivClose == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.iv_close)));
    }
    TextView tvRedMoney = rootView.findViewById(R.id.tv_red_money);
    if (tvRedMoney == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_red_money)));
    }
    RecyclerView rvSteps = rootView.findViewById(R.id.rv_steps);
    if (rvSteps == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.rv_steps)));
    }
    TextView tvTips = rootView.findViewById(R.id.tv_tips);
    if (tvTips == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.tv_tips)));
    }
    TextView withdraw = rootView.findViewById(R.id.withdraw);
    if (withdraw == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.withdraw)));
    }
    FrameLayout bannerContainer = rootView.findViewById(R.id.banner_container);
    if (bannerContainer == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.banner_container)));
    }
    // Fetched as a plain View because only the binding built from it is stored. The null check
    // must come first because the nested bind expects a non-null root.
    View view_includeCommonTipsDialog = rootView.findViewById(R.id.include_common_tips_dialog);
    if (view_includeCommonTipsDialog == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.include_common_tips_dialog)));
    }
    // Wrapped before the remaining IDs are looked up, so anything thrown by
    // ViewGetCoinNewBinding.bind ends this bind early.
    ViewGetCoinNewBinding includeCommonTipsDialog = ViewGetCoinNewBinding.bind(view_includeCommonTipsDialog);
    View view_includeCommonTipsSimpleDialog = rootView.findViewById(R.id.include_common_tips_simple_dialog);
    if (view_includeCommonTipsSimpleDialog == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.include_common_tips_simple_dialog)));
    }
    ViewGetRedpacketBinding includeCommonTipsSimpleDialog = ViewGetRedpacketBinding.bind(view_includeCommonTipsSimpleDialog);
    View view_viewLoading = rootView.findViewById(R.id.view_loading);
    if (view_viewLoading == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.view_loading)));
    }
    // DialogLoadingBinding.bind throws if view_loading lacks iv_loading or tv_message, and that
    // message names a child of the loading block, not an ID of this layout.
    DialogLoadingBinding viewLoading = DialogLoadingBinding.bind(view_viewLoading);
    // The cast assumes a FrameLayout root. The twelve arguments must follow the constructor's
    // parameter order: several share a type (the three TextViews, the two FrameLayouts), so a swap
    // would still compile.
    return new ActivityWithdrawProcessBinding((FrameLayout) rootView, containerAd, clContainer, ivClose, tvRedMoney, rvSteps, tvTips, withdraw, bannerContainer, includeCommonTipsDialog, includeCommonTipsSimpleDialog, viewLoading);
  }
}
