/*
 * Wraps the inflated withdraw-toast layout, a FrameLayout root holding one TextView, so callers
 * reach the text view through a field instead of looking it up. Both inflate overloads turn the
 * layout resource into views and hand the root to bind, which resolves the child by id and builds
 * the instance, or throws when the id is absent.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ViewWithdrawToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView toastContent;

  private ViewWithdrawToastBinding(@NonNull FrameLayout rootView,
      @NonNull TextView toastContent) {
    this.rootView = rootView;
    this.toastContent = toastContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWithdrawToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWithdrawToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so bind receives the layout's
    // own root rather than the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_withdraw_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWithdrawToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_toast_content;
      TextView toastContent = rootView.findViewById(id);
      if (toastContent == null) {
        break missingId;
      }

      return new ViewWithdrawToastBinding((FrameLayout) rootView, toastContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException((com.quavafen.template.StringCipher.encode("") + missingId));
  }
}
