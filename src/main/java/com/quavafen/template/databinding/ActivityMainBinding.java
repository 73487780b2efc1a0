/*
 * Holds typed references to the views of the activity_main layout, so callers do not repeat ID
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves the three
 * required children by ID and builds the immutable holder. getRoot returns the root LinearLayout,
 * which the caller installs as its content.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.quavafen.template.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final LinearLayout tabBar;

  @NonNull
  public final ViewPager viewPager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout tabBar, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, even when a parent is given, so the parent only
    // supplies layout parameters. Attaching happens separately below, and passing true for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so when a nested check fails the exception names exactly
    // that ID. For example, if fl_container is found but tab_bar is absent, the message names
    // tab_bar.
    int id = R.id.fl_container;
    FrameLayout flContainer = rootView.findViewById(id);
    if (flContainer != null) {
      id = R.id.tab_bar;
      LinearLayout tabBar = rootView.findViewById(id);
      if (tabBar != null) {
        id = R.id.view_pager;
        ViewPager viewPager = rootView.findViewById(id);
        if (viewPager != null) {
          // The cast assumes the layout's root is a LinearLayout; any other root type throws
          // ClassCastException here.
          return new ActivityMainBinding((LinearLayout) rootView, flContainer, tabBar, viewPager);
        }
      }
    }
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
