/*
 * Binds the exp_text text view and the lottie_view animation view of the view_get_exp layout.
 * inflate creates the layout and passes its root to bind, which looks up both children once and
 * stores them. If either view is absent, bind throws instead of producing a partial binding.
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

public final class ViewGetExpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView expText;

  @NonNull
  public final LottieAnimationView lottieView;

  private ViewGetExpBinding(@NonNull ConstraintLayout rootView, @NonNull TextView expText, @NonNull LottieAnimationView lottieView) {
    this.rootView = rootView;
    this.expText = expText;
    this.lottieView = lottieView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGetExpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must add the root and supply its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGetExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only, and when attachToParent is true it must be non-null because
    // it is added to directly.
    View root = inflater.inflate(R.layout.view_get_exp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGetExpBinding bind(@NonNull View rootView) {
    // The text view is checked first, so a layout missing both views reports exp_text.
    TextView expText = rootView.findViewById(R.id.exp_text);
    if (expText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.exp_text)));
    }
    LottieAnimationView lottieView = rootView.findViewById(R.id.lottie_view);
    if (lottieView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.lottie_view)));
    }
    // The root must be a ConstraintLayout for this cast.
    return new ViewGetExpBinding((ConstraintLayout) rootView, expText, lottieView);
  }
}
