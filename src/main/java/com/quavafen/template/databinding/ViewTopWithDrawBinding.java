/*
 * Binds the amount, level, avatar, web entry and withdraw button views of the view_top_with_draw
 * layout. Both inflate methods create the layout and pass its root to bind. bind finds each child
 * by id once and stores it in a final field, and any missing view throws immediately with its
 * resource name. Callers read the fields directly and never see a null view.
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

import com.quavafen.template.R;

public final class ViewTopWithDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final TextView webEntry;

  @NonNull
  public final TextView withdrawButton;

  private ViewTopWithDrawBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountText, @NonNull TextView levelText, @NonNull ImageView avatarView, @NonNull TextView webEntry, @NonNull TextView withdrawButton) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.levelText = levelText;
    this.avatarView = avatarView;
    this.webEntry = webEntry;
    this.withdrawButton = withdrawButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTopWithDrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container-specific layout params,
    // so the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTopWithDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not parent, comes back, and parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.view_top_with_draw, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTopWithDrawBinding bind(@NonNull View rootView) {
    // Lookups run in field order (amount, level, avatar, web entry, withdraw button), and the
    // first view not found ends bind with an exception.
    TextView amountText = rootView.findViewById(R.id.amount_text);
    if (amountText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.amount_text)));
    }
    TextView levelText = rootView.findViewById(R.id.level_text);
    if (levelText == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.level_text)));
    }
    ImageView avatarView = rootView.findViewById(R.id.avatar_view);
    if (avatarView == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.avatar_view)));
    }
    TextView webEntry = rootView.findViewById(R.id.web_entry);
    if (webEntry == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.web_entry)));
    }
    TextView withdrawButton = rootView.findViewById(R.id.withdraw_button);
    if (withdrawButton == null) {
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(R.id.withdraw_button)));
    }
    // The root must be a ConstraintLayout, otherwise this cast throws.
    return new ViewTopWithDrawBinding((ConstraintLayout) rootView, amountText, levelText, avatarView, webEntry, withdrawButton);
  }
}
