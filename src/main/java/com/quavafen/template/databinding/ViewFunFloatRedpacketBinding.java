/*
 * Binds the red_packet text view of the view_fun_float_redpacket layout to a final field. inflate
 * creates the layout and passes its root to bind, and bind can also wrap a view inflated
 * elsewhere. A binding is returned only when the view is found.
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

public final class ViewFunFloatRedpacketBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView redPacket;

  private ViewFunFloatRedpacketBinding(@NonNull FrameLayout rootView, @NonNull TextView redPacket) {
    this.rootView = rootView;
    this.redPacket = redPacket;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only, and the root is added to it below, which requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_fun_float_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFunFloatRedpacketBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.red_packet;
    // The id is held in a variable so missing can report the resource name of the view not found.
    TextView redPacket = rootView.findViewById(id);
    if (redPacket == null) {
      return missing(rootView, id);
    }
    // The root must be a FrameLayout, or this cast throws.
    return new ViewFunFloatRedpacketBinding((FrameLayout) rootView, redPacket);
  }

  /**
   * It always throws NullPointerException, and the return type only lets bind write return
   * missing(...).
   */
  private static ViewFunFloatRedpacketBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
