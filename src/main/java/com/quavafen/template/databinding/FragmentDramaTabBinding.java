/*
 * Binds the fragment_drama_tab layout: a CoordinatorLayout holding an ad container, an
 * AppBarLayout, a history text view, two RecyclerViews, a LinearLayout container and a title text
 * view. The inflate overloads build the tree and pass it to bind. bind checks the seven IDs
 * through nested null tests in a fixed order and constructs the holder only when the innermost
 * test passes. A failure at any depth falls through to one throw that names the ID held in id at
 * that moment.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.quavafen.template.R;

public final class FragmentDramaTabBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView historyButton;

  /**
   * Shares the RecyclerView type with recentRecycler, so the two can only be told apart by their
   * IDs and must not be swapped when constructing.
   */
  @NonNull
  public final RecyclerView hotRecycler;

  /**
   * Found by its own ID from the root, independently of recentRecycler, so each can be shown,
   * hidden or adjusted separately.
   */
  @NonNull
  public final LinearLayout recentContainer;

  @NonNull
  public final RecyclerView recentRecycler;

  @NonNull
  public final TextView toolbarTitle;

  private FragmentDramaTabBinding(@NonNull CoordinatorLayout rootView, @NonNull FrameLayout adContainer,
      @NonNull AppBarLayout appBar, @NonNull TextView historyButton, @NonNull RecyclerView hotRecycler,
      @NonNull LinearLayout recentContainer, @NonNull RecyclerView recentRecycler,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.appBar = appBar;
    this.historyButton = historyButton;
    this.hotRecycler = hotRecycler;
    this.recentContainer = recentContainer;
    this.recentRecycler = recentRecycler;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDramaTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDramaTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to the parent only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_drama_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDramaTabBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so the throw names the first absent view. With
    // ad_container, app_bar and history_button present but hot_recycler missing, the message names
    // hot_recycler.
    int id = R.id.ad_container;
    FrameLayout adContainer = rootView.findViewById(id);
    if (adContainer != null) {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar != null) {
        id = R.id.history_button;
        TextView historyButton = rootView.findViewById(id);
        if (historyButton != null) {
          id = R.id.hot_recycler;
          RecyclerView hotRecycler = rootView.findViewById(id);
          if (hotRecycler != null) {
            id = R.id.recent_container;
            LinearLayout recentContainer = rootView.findViewById(id);
            if (recentContainer != null) {
              id = R.id.recent_recycler;
              RecyclerView recentRecycler = rootView.findViewById(id);
              if (recentRecycler != null) {
                id = R.id.toolbar_title;
                TextView toolbarTitle = rootView.findViewById(id);
                if (toolbarTitle != null) {
                  // The cast requires a CoordinatorLayout root. The arguments must keep the
                  // constructor's order, since the two RecyclerViews and the two TextViews would
                  // compile in either position.
                  return new FragmentDramaTabBinding((CoordinatorLayout) rootView, adContainer, appBar,
                      historyButton, hotRecycler, recentContainer, recentRecycler, toolbarTitle);
                }
              }
            }
          }
        }
      }
    }
    // Reached only by falling out of the nested tests; getResourceName turns the stored id into
    // the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
