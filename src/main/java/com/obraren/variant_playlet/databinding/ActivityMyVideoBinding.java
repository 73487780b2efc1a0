/*
 * Holds the views of activity_my_video. bind looks up six required views by id in the inflated
 * tree and keeps them in final fields along with the root LinearLayout. inflate always inflates
 * without attaching, adds the root to the parent itself when asked, and then binds. A missing view
 * throws a NullPointerException that names the resource, so the layout and this class must change
 * together.
 */
package com.obraren.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_playlet.R;
import com.obraren.variant_playlet.view.TitleBarView;

public final class ActivityMyVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout batchLayout;

  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final TextView lockButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout sortLayout;

  @NonNull
  public final TitleBarView titleBar;

  /**
   * Private, so instances come only from bind, which has already checked every view.
   */
  private ActivityMyVideoBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout batchLayout, @NonNull TextView deleteButton, @NonNull TextView lockButton, @NonNull RecyclerView recyclerView, @NonNull LinearLayout sortLayout, @NonNull TitleBarView titleBar) {
    this.rootView = rootView;
    this.batchLayout = batchLayout;
    this.deleteButton = deleteButton;
    this.lockButton = lockButton;
    this.recyclerView = recyclerView;
    this.sortLayout = sortLayout;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast the layout's top element to.
    return rootView;
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into LayoutParams;
    // whatever later holds the view supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false, so the parent only supplies layout params and bind
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_video, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyVideoBinding bind(@NonNull View rootView) {
    // One id variable is reused, so missing reports whichever lookup failed. The checks run in
    // this order, so only the first absent view is named.
    int id = R.id.batch_layout;
    LinearLayout batchLayout = rootView.findViewById(id);
    if (batchLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.delete_button;
    TextView deleteButton = rootView.findViewById(id);
    if (deleteButton == null) {
      return missing(rootView, id);
    }
    id = R.id.lock_button;
    TextView lockButton = rootView.findViewById(id);
    if (lockButton == null) {
      return missing(rootView, id);
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.sort_layout;
    LinearLayout sortLayout = rootView.findViewById(id);
    if (sortLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.title_bar;
    TitleBarView titleBar = rootView.findViewById(id);
    if (titleBar == null) {
      return missing(rootView, id);
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityMyVideoBinding((LinearLayout) rootView, batchLayout, deleteButton, lockButton, recyclerView, sortLayout, titleBar);
  }

  /**
   * Declared to return the binding so that callers can write return missing(...), but it always
   * throws.
   */
  private static ActivityMyVideoBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
