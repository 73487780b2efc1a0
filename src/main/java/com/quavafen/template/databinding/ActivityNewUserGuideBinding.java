/*
 * Binds the activity_new_user_guide tree, which holds a ViewPager2 alongside an IndicatorView, a
 * Lottie animation, back, close and title images, a plain View with id view_status_bar, and an
 * included loading layout. Either inflate overload builds the tree and passes it to bind. bind
 * looks up ten ids in declaration order, wraps the loading include in DialogLoadingBinding and
 * constructs the instance only if all are found. The first missing id ends the lookups with a
 * NullPointerException that names its resource.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.quavafen.template.R;
import com.quavafen.template.StringCipher;
import com.zhpan.indicator.IndicatorView;

public final class ActivityNewUserGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final IndicatorView indicator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTitle;

  /**
   * Wrapper binding of the included loading layout, not the include's root view itself.
   */
  @NonNull
  public final DialogLoadingBinding loading;

  @NonNull
  public final LottieAnimationView lottieAnim;

  @NonNull
  public final TextView tvWatch;

  /**
   * Typed only as View, so bind does no cast on it and any view class carrying this id satisfies
   * the lookup.
   */
  @NonNull
  public final View viewStatusBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityNewUserGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContainer, @NonNull IndicatorView indicator,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivTitle,
      @NonNull DialogLoadingBinding loading, @NonNull LottieAnimationView lottieAnim,
      @NonNull TextView tvWatch, @NonNull View viewStatusBar, @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.indicator = indicator;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivTitle = ivTitle;
    this.loading = loading;
    this.lottieAnim = lottieAnim;
    this.tvWatch = tvWatch;
    this.viewStatusBar = viewStatusBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false; when attachToParent is true the root is added here
    // instead, so both cases end in the same bind call on the inflated root.
    View root = inflater.inflate(R.layout.activity_new_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewUserGuideBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor call and drops to the exception below. id
    // keeps the value of the failed lookup, so if viewpager alone is missing the message names
    // R.id.viewpager after nine successful lookups.
    missingId: {
      id = R.id.fl_container;
      FrameLayout flContainer = (FrameLayout) rootView.findViewById(id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.indicator;
      IndicatorView indicator = (IndicatorView) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }
      // The nested binding is created immediately, before lottie_anim and the remaining ids are
      // checked.
      DialogLoadingBinding binding_loading = DialogLoadingBinding.bind(loading);

      id = R.id.lottie_anim;
      LottieAnimationView lottieAnim = (LottieAnimationView) rootView.findViewById(id);
      if (lottieAnim == null) {
        break missingId;
      }

      id = R.id.tv_watch;
      TextView tvWatch = (TextView) rootView.findViewById(id);
      if (tvWatch == null) {
        break missingId;
      }

      id = R.id.view_status_bar;
      View viewStatusBar = rootView.findViewById(id);
      if (viewStatusBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = (ViewPager2) rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root class fails here
      // with ClassCastException even after all ten lookups succeeded.
      return new ActivityNewUserGuideBinding((ConstraintLayout) rootView, flContainer, indicator,
          ivBack, ivClose, ivTitle, binding_loading, lottieAnim, tvWatch, viewStatusBar, viewpager);
    }
    // Only reached via break; getResourceName converts the int id to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.encode("").concat(missingId));
  }
}
