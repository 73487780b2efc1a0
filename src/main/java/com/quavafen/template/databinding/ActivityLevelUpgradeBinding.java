/*
 * Wraps the inflated activity_level_upgrade layout so callers reach its seven named child views
 * through final fields instead of repeated lookups. Either inflate overload creates the view tree
 * and hands it to bind. bind looks up each child id in a fixed order and builds the instance only
 * when every lookup succeeds. Otherwise it throws a NullPointerException carrying the resource
 * name of the first id that was not found, and getRoot returns the ConstraintLayout that bind was
 * given.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.quavafen.template.R;
import com.quavafen.template.StringCipher;

public final class ActivityLevelUpgradeBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot, which satisfies the
   * ViewBinding contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout flContentContainer;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLevel1;

  @NonNull
  public final ImageView ivLevel2;

  @NonNull
  public final ImageView ivLevelText;

  @NonNull
  public final ShapeFrameLayout tvConfirm;

  @NonNull
  public final TextView tvRandomMoney;

  private ActivityLevelUpgradeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flContentContainer, @NonNull ImageView ivClose,
      @NonNull ImageView ivLevel1, @NonNull ImageView ivLevel2, @NonNull ImageView ivLevelText,
      @NonNull ShapeFrameLayout tvConfirm, @NonNull TextView tvRandomMoney) {
    this.rootView = rootView;
    this.flContentContainer = flContentContainer;
    this.ivClose = ivClose;
    this.ivLevel1 = ivLevel1;
    this.ivLevel2 = ivLevel2;
    this.ivLevelText = ivLevelText;
    this.tvConfirm = tvConfirm;
    this.tvRandomMoney = tvRandomMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLevelUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true the root is added
    // here with addView, while parent still supplies layout parameters during inflation.
    View root = inflater.inflate(R.layout.activity_level_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLevelUpgradeBinding bind(@NonNull View rootView) {
    // id records the lookup in progress, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.fl_content_container;
      ConstraintLayout flContentContainer = (ConstraintLayout) rootView.findViewById(id);
      if (flContentContainer == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_level1;
      ImageView ivLevel1 = (ImageView) rootView.findViewById(id);
      if (ivLevel1 == null) {
        break missingId;
      }

      id = R.id.iv_level2;
      ImageView ivLevel2 = (ImageView) rootView.findViewById(id);
      if (ivLevel2 == null) {
        break missingId;
      }

      id = R.id.iv_level_text;
      ImageView ivLevelText = (ImageView) rootView.findViewById(id);
      if (ivLevelText == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      ShapeFrameLayout tvConfirm = (ShapeFrameLayout) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_random_money;
      TextView tvRandomMoney = (TextView) rootView.findViewById(id);
      if (tvRandomMoney == null) {
        break missingId;
      }

      return new ActivityLevelUpgradeBinding((ConstraintLayout) rootView, flContentContainer,
          ivClose, ivLevel1, ivLevel2, ivLevelText, tvConfirm, tvRandomMoney);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name, which is appended to the StringCipher.encode result to form the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringCipher.encode("").concat(missingId));
  }
}
