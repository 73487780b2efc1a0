/*
 * Binds the dialog_drama_episode_select layout: two text views, a close control kept as a plain
 * View, a Material TabLayout and a ViewPager, under a LinearLayout root. The inflate overloads
 * build the tree and pass it to bind. bind checks the five IDs through nested null tests and
 * constructs the holder only when every one is present.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.quavafen.template.R;

public final class DialogDramaEpisodeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView updateNumText;

  /**
   * Typed as View, so any view class can act as the close control in the layout; callers get only
   * View methods unless they cast.
   */
  @NonNull
  public final View closeButton;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  private DialogDramaEpisodeSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
      @NonNull TextView updateNumText, @NonNull View closeButton, @NonNull TabLayout tabLayout,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.updateNumText = updateNumText;
    this.closeButton = closeButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaEpisodeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaEpisodeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drama_episode_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaEpisodeSelectBinding bind(@NonNull View rootView) {
    // Each nesting level reassigns id before its lookup, so falling out of any if leaves id at the
    // first absent view. For example, if title_text and update_num_text exist but close_button
    // does not, the message names close_button.
    int id = R.id.title_text;
    TextView titleText = rootView.findViewById(id);
    if (titleText != null) {
      id = R.id.update_num_text;
      TextView updateNumText = rootView.findViewById(id);
      if (updateNumText != null) {
        id = R.id.close_button;
        View closeButton = rootView.findViewById(id);
        if (closeButton != null) {
          id = R.id.tab_layout;
          TabLayout tabLayout = rootView.findViewById(id);
          if (tabLayout != null) {
            id = R.id.view_pager;
            ViewPager viewPager = rootView.findViewById(id);
            if (viewPager != null) {
              // The cast requires a LinearLayout root and throws ClassCastException for any other
              // root type.
              return new DialogDramaEpisodeSelectBinding((LinearLayout) rootView, titleText, updateNumText,
                  closeButton, tabLayout, viewPager);
            }
          }
        }
      }
    }
    // Reached only when some lookup returned null; getResourceName converts the stored id into a
    // readable name for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
