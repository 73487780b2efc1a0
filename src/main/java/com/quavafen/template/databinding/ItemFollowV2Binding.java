/*
 * Gives typed access to the cover, title, watched-episode count, update status, selection icon and
 * edit-mask views of the item_follow_v2 layout. Both inflate methods create the layout and pass
 * its root to bind, which finds each child by id once and keeps it in a final field. A binding
 * exists only when all six views are found, so callers never null-check the fields.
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

public final class ItemFollowV2Binding implements ViewBinding {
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
  public final ImageView ivSelect;

  @NonNull
  public final View editMask;

  private ItemFollowV2Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvTitle, @NonNull TextView tvWatchEpisodeCount, @NonNull TextView tvUpdateStatus, @NonNull ImageView ivSelect, @NonNull View editMask) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvTitle = tvTitle;
    this.tvWatchEpisodeCount = tvWatchEpisodeCount;
    this.tvUpdateStatus = tvUpdateStatus;
    this.ivSelect = ivSelect;
    this.editMask = editMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only uses parent to build layout params, and the root
    // is added by hand below when asked.
    View root = inflater.inflate(R.layout.item_follow_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowV2Binding bind(@NonNull View rootView) {
    // One id variable is reused so that whichever lookup fails, its id reaches missing; for
    // example, a layout without iv_select fails after the four earlier views are found.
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
    id = R.id.iv_select;
    ImageView ivSelect = rootView.findViewById(id);
    if (ivSelect == null) {
      return missing(rootView, id);
    }
    id = R.id.edit_mask;
    View editMask = rootView.findViewById(id);
    if (editMask == null) {
      return missing(rootView, id);
    }
    // The root must be a ConstraintLayout for this cast to succeed.
    return new ItemFollowV2Binding((ConstraintLayout) rootView, ivCover, tvTitle, tvWatchEpisodeCount, tvUpdateStatus, ivSelect, editMask);
  }

  /**
   * It always throws, and the return type lets bind end each failed branch with return
   * missing(...).
   */
  private static ItemFollowV2Binding missing(View rootView, int id) {
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
