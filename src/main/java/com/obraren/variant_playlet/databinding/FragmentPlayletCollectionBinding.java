/*
 * Binds the fragment_playlet_collection layout, whose root must be a FrameLayout holding one
 * required RecyclerView under the id recycler_view. inflate builds the tree, bind looks up that
 * single id and wraps the root and the list together, and getRoot returns the FrameLayout to be
 * shown.
 */
package com.obraren.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_playlet.R;

public final class FragmentPlayletCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentPlayletCollectionBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayletCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayletCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_playlet_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayletCollectionBinding bind(@NonNull View rootView) {
    // fragment_playlet_home also uses the id name recycler_view; findViewById searches only under
    // this root, so the two do not clash.
    int id = R.id.recycler_view;
    RecyclerView recyclerView = rootView.findViewById(id);
    if (recyclerView == null) {
      return missing(rootView, id);
    }
    // The cast requires the layout's root to be a FrameLayout; any other root type throws a
    // ClassCastException here.
    return new FragmentPlayletCollectionBinding((FrameLayout) rootView, recyclerView);
  }

  private static FragmentPlayletCollectionBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
