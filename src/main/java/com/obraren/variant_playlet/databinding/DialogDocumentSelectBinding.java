/*
 * Holds direct references to the three text buttons of the dialog_document_select layout, whose
 * root must be a LinearLayout. Both inflate overloads build the view tree and pass it to bind.
 * bind looks up each required id in turn and, at the first one it cannot find, throws through
 * missing with that id's resource name. Callers then reach the root through getRoot and the
 * buttons through the public final fields, so no lookup is repeated after binding.
 */
package com.obraren.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_playlet.R;

public final class DialogDocumentSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnRename;

  private DialogDocumentSelectBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnDelete, @NonNull TextView btnRename) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnRename = btnRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDocumentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDocumentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the parent only supplies
    // layout params. Attaching happens through the addView below, which needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_document_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDocumentSelectBinding bind(@NonNull View rootView) {
    int id = R.id.btn_cancel;
    TextView btnCancel = rootView.findViewById(id);
    if (btnCancel == null) {
      return missing(rootView, id);
    }
    id = R.id.btn_delete;
    TextView btnDelete = rootView.findViewById(id);
    if (btnDelete == null) {
      return missing(rootView, id);
    }
    id = R.id.btn_rename;
    TextView btnRename = rootView.findViewById(id);
    if (btnRename == null) {
      return missing(rootView, id);
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type fails here with a
    // ClassCastException.
    return new DialogDocumentSelectBinding((LinearLayout) rootView, btnCancel, btnDelete, btnRename);
  }

  private static DialogDocumentSelectBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
