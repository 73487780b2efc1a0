package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;
import com.quavafen.template.StringDecoder;

public final class LayoutCustom360ToastBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView tvCustomToastCenter;

  private LayoutCustom360ToastBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView1, @NonNull TextView tvCustomToastCenter) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.tvCustomToastCenter = tvCustomToastCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustom360ToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_custom_360_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustom360ToastBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(R.id.textView1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_custom_toast_center;
      TextView tvCustomToastCenter = rootView.findViewById(R.id.tv_custom_toast_center);
      if (tvCustomToastCenter == null) {
        break missingId;
      }

      return new LayoutCustom360ToastBinding((RelativeLayout) rootView, textView1,
          tvCustomToastCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.decode("").concat(missingId));
  }
}
