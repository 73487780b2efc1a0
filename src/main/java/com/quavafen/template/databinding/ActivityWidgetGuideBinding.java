/*
 * Binds the activity_widget_guide layout, exposing its skip, dismiss and add-widget text views
 * under a LinearLayout root. The inflate overloads produce the tree and pass it to bind, which
 * fetches all three children before checking any of them.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class ActivityWidgetGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView dismissButton;

  @NonNull
  public final TextView addWidgetButton;

  private ActivityWidgetGuideBinding(@NonNull LinearLayout rootView, @NonNull TextView skipButton,
      @NonNull TextView dismissButton, @NonNull TextView addWidgetButton) {
    this.rootView = rootView;
    this.skipButton = skipButton;
    this.dismissButton = dismissButton;
    this.addWidgetButton = addWidgetButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWidgetGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when requested; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_widget_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWidgetGuideBinding bind(@NonNull View rootView) {
    // All three lookups run unconditionally and are followed by one combined check. The thrown
    // message therefore names the layout rather than the specific missing ID, so finding which
    // view is absent means inspecting the layout itself.
    TextView skipButton = rootView.findViewById(R.id.skip_button);
    TextView dismissButton = rootView.findViewById(R.id.dismiss_button);
    TextView addWidgetButton = rootView.findViewById(R.id.add_widget_button);
    if (skipButton == null || dismissButton == null || addWidgetButton == null) {
      throw new NullPointerException("Missing required view in activity_widget_guide");
    }
    // The cast requires the layout's root to be a LinearLayout and throws ClassCastException
    // otherwise.
    return new ActivityWidgetGuideBinding((LinearLayout) rootView, skipButton, dismissButton, addWidgetButton);
  }
}
