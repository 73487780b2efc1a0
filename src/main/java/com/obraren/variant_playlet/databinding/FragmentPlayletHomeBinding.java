/*
 * Binds the fragment_playlet_home layout, a LinearLayout root with ten required child views: seven
 * text views, one ImageView, a nested LinearLayout and a RecyclerView. Both inflate overloads end
 * in bind. bind looks the ids up one at a time in the same order as the fields and stops at the
 * first missing one, so a returned binding never holds a null field. Callers then work only
 * through these fields and getRoot.
 */
package com.obraren.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_playlet.R;

public final class FragmentPlayletHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView folderNameText;

  @NonNull
  public final TextView lockedCountText;

  /**
   * Typed as LinearLayout, so the view with id my_video_layout must be a LinearLayout or a
   * subclass; any other ViewGroup fails with a ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout myVideoLayout;

  @NonNull
  public final TextView passwordView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView scanView;

  @NonNull
  public final ImageView selectIcon;

  @NonNull
  public final TextView selectView;

  @NonNull
  public final TextView verifyPwdView;

  private FragmentPlayletHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView countText, @NonNull TextView folderNameText, @NonNull TextView lockedCountText, @NonNull LinearLayout myVideoLayout, @NonNull TextView passwordView, @NonNull RecyclerView recyclerView, @NonNull TextView scanView, @NonNull ImageView selectIcon, @NonNull TextView selectView, @NonNull TextView verifyPwdView) {
    this.rootView = rootView;
    this.countText = countText;
    this.folderNameText = folderNameText;
    this.lockedCountText = lockedCountText;
    this.myVideoLayout = myVideoLayout;
    this.passwordView = passwordView;
    this.recyclerView = recyclerView;
    this.scanView = scanView;
    this.selectIcon = selectIcon;
    this.selectView = selectView;
    this.verifyPwdView = verifyPwdView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayletHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayletHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView by hand gives the same result as
    // inflating with attachToParent true, but keeps the inflated view itself as root rather than
    // the parent.
    View root = inflater.inflate(R.layout.fragment_playlet_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayletHomeBinding bind(@NonNull View rootView) {
    // Each lookup reuses id so that a failure reports the view that was actually missing. For
    // example, if locked_count_text is absent, countText and folderNameText are found first, then
    // missing names locked_count_text and no later id is searched.
    int id = R.id.count_text;
    TextView countText = rootView.findViewById(id);
    if (countText == null) {
      return missing(rootView, id);
    }
    id = R.id.folder_name_text;
    TextView folderNameText = rootView.findViewById(id);
    if (folderNameText == null) {
      return missing(rootView, id);
    }
    id = R.id.locked_count_text;
    TextView lockedCountText = rootView.findViewById(id);
    if (lockedCountText == null) {
      return missing(rootView, id);
    }
    id = R.id.my_video_layout;
    LinearLayout myVideoLayout = rootView.findViewById(id);
    if (myVideoLayout == null) {
      return missing(rootView, id);
    }
    id = R.id.password_view;
    TextView passwordView = rootView.findViewById(id);
    if (passwordView == null) {
      return missing(rootView, id);
    }
    id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    id = R.id.scan_view;
    TextView scanView = rootView.findViewById(id);
    if (scanView == null) {
      return missing(rootView, id);
    }
    id = R.id.select_icon;
    ImageView selectIcon = rootView.findViewById(id);
    if (selectIcon == null) {
      return missing(rootView, id);
    }
    id = R.id.select_view;
    TextView selectView = rootView.findViewById(id);
    if (selectView == null) {
      return missing(rootView, id);
    }
    id = R.id.verify_pwd_view;
    TextView verifyPwdView = rootView.findViewById(id);
    if (verifyPwdView == null) {
      return missing(rootView, id);
    }
    // The arguments follow the constructor's parameter order; many are TextViews, so swapping two
    // of them would still compile and bind the wrong views.
    return new FragmentPlayletHomeBinding((LinearLayout) rootView, countText, folderNameText, lockedCountText, myVideoLayout, passwordView, recyclerView, scanView, selectIcon, selectView, verifyPwdView);
  }

  private static FragmentPlayletHomeBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
