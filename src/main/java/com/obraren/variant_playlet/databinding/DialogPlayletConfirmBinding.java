/*
 * Binds the dialog_playlet_confirm layout: a LinearLayout root with cancel and confirm buttons
 * plus title and content text views. Either inflate overload creates the tree, then bind resolves
 * btn_cancel, btn_confirm, tv_content and tv_title in that order and stops at the first one that
 * is absent. DeleteConfirmDialog, and LockConfirmDialog through it, fill in the text and set click
 * handlers through these fields.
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

public final class DialogPlayletConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogPlayletConfirmBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayletConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without layout params from any container; the
    // dialogs use this form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayletConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_playlet_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayletConfirmBinding bind(@NonNull View rootView) {
    int id = R.id.btn_cancel;
    TextView btnCancel = rootView.findViewById(id);
    if (btnCancel == null) {
      return missing(rootView, id);
    }
    id = R.id.btn_confirm;
    TextView btnConfirm = rootView.findViewById(id);
    if (btnConfirm == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_content;
    TextView tvContent = rootView.findViewById(id);
    if (tvContent == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      return missing(rootView, id);
    }
    return new DialogPlayletConfirmBinding((LinearLayout) rootView, btnCancel, btnConfirm, tvContent, tvTitle);
  }

  private static DialogPlayletConfirmBinding missing(View rootView, int id) {
    // Declared to return the binding type so that bind can write return missing(...). It never
    // returns: it always throws, naming the absent id through getResourceName.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
