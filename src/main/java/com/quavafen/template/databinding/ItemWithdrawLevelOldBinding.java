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
import com.quavafen.template.StringDecoder;

public final class ItemWithdrawLevelOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icCover;

  @NonNull
  public final ImageView icItemLevelWithdraw;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvMoney;

  private ItemWithdrawLevelOldBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icCover,
      @NonNull ImageView icItemLevelWithdraw, @NonNull TextView tvLevel,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.icCover = icCover;
    this.icItemLevelWithdraw = icItemLevelWithdraw;
    this.tvLevel = tvLevel;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWithdrawLevelOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWithdrawLevelOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_withdraw_level_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWithdrawLevelOldBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.ic_cover;
      ImageView icCover = rootView.findViewById(R.id.ic_cover);
      if (icCover == null) {
        break missingId;
      }

      id = R.id.ic_item_level_withdraw;
      ImageView icItemLevelWithdraw = rootView.findViewById(R.id.ic_item_level_withdraw);
      if (icItemLevelWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(R.id.tv_level);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(R.id.tv_money);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemWithdrawLevelOldBinding((ConstraintLayout) rootView, icCover,
          icItemLevelWithdraw, tvLevel, tvMoney);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
