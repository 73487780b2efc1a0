/*
 * Gives typed access to the cover, title, watched-episode count, update status and click-area
 * views of the item_follow layout. Either inflate method creates the layout and passes its root to
 * bind, or bind wraps a view inflated elsewhere. bind looks up each child by id once and keeps it
 * in a final field, so later reads need no search. A binding is built only when all five views are
 * found.
 */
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

public final class ItemFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWatchEpisodeCount;

  @NonNull
  public final TextView tvUpdateStatus;

  @NonNull
  public final View clickArea;

  private ItemFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvWatchEpisodeCount, @NonNull TextView tvUpdateStatus, @NonNull View clickArea) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvWatchEpisodeCount = tvWatchEpisodeCount;
    this.tvUpdateStatus = tvUpdateStatus;
    this.clickArea = clickArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching
    // happens below, so the inflated root is returned rather than the parent.
    View root = inflater.inflate(R.layout.item_follow, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowBinding bind(@NonNull View rootView) {
    // Views are checked in this order, and the first one not found stops the search and throws
    // with that id's resource name.
    int id;
    id = R.id.iv_cover;
    ImageView ivCover = rootView.findViewById(id);
    if (ivCover == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_watch_episode_count;
    TextView tvWatchEpisodeCount = rootView.findViewById(id);
    if (tvWatchEpisodeCount == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_update_status;
    TextView tvUpdateStatus = rootView.findViewById(id);
    if (tvUpdateStatus == null) {
      return missing(rootView, id);
    }
    id = R.id.click_area;
    View clickArea = rootView.findViewById(id);
    if (clickArea == null) {
      return missing(rootView, id);
    }
    // The root itself must be a ConstraintLayout, or this cast throws.
    return new ItemFollowBinding((ConstraintLayout) rootView, ivCover, tvTitle, tvWatchEpisodeCount, tvUpdateStatus, clickArea);
  }

  private static ItemFollowBinding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
