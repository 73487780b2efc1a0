/*
 * Wraps the view_ad_failed_retry_toast layout, a ConstraintLayout root, in a typed holder. The
 * root is also exposed as contentLayout, alongside two TextViews, an ImageView and a
 * RelativeLayout background. bind casts the root once, then looks up tv_red, tv_text, tv_title and
 * view_bg in that order. It builds the holder only when all four exist.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class ViewAdFailedRetryToastBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * contentLayout and the private rootView hold the same object, so changes made through either
   * affect the root view.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final TextView tvText;

  /**
   * Despite its prefix, tvTitle is typed ImageView. The view under tv_title must be an ImageView,
   * or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvTitle;

  @NonNull
  public final RelativeLayout viewBg;

  private ViewAdFailedRetryToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull TextView tvRed, @NonNull TextView tvText,
      @NonNull ImageView tvTitle, @NonNull RelativeLayout viewBg) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.tvRed = tvRed;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAdFailedRetryToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAdFailedRetryToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root that bind expects. With
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_ad_failed_retry_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAdFailedRetryToastBinding bind(@NonNull View rootView) {
    // Looks up each child view; the first missing id is reported in the exception.
    int id;
    missingId: {
      // contentLayout is the root cast, not a child lookup, so it never takes the missing-id path.
      // A root that is not a ConstraintLayout throws ClassCastException here, before any lookup
      // runs.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.tv_red;
      TextView tvRed = rootView.findViewById(id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // If this lookup returns null after tv_red and tv_text were found, id is R.id.tv_title when
      // the block breaks. The exception names tv_title, and view_bg is skipped.
      id = R.id.tv_title;
      ImageView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bg;
      RelativeLayout viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      return new ViewAdFailedRetryToastBinding((ConstraintLayout) rootView, contentLayout, tvRed,
          tvText, tvTitle, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a StringDecoder prefix with the resource name of the first missing id.
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
