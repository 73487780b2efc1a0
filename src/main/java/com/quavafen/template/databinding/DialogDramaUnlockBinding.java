/*
 * Binds the dialog_drama_unlock layout, exposing title, description, unlock and close text views
 * under a FrameLayout root. The inflate overloads produce the tree and pass it to bind. bind
 * checks the four IDs in order through nested null tests and builds the holder only if all are
 * found.
 */
package com.quavafen.template.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quavafen.template.R;

public final class DialogDramaUnlockBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView btnUnlock;

  @NonNull
  public final TextView tvClose;

  private DialogDramaUnlockBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull TextView tvDesc, @NonNull TextView btnUnlock, @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.btnUnlock = btnUnlock;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDramaUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; attachment happens only through the explicit addView, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drama_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDramaUnlockBinding bind(@NonNull View rootView) {
    // id is updated before every lookup, so a failure at any depth reports the right view. If
    // tv_title and tv_desc are found but btn_unlock is missing, the message names btn_unlock.
    int id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle != null) {
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc != null) {
        id = R.id.btn_unlock;
        TextView btnUnlock = rootView.findViewById(id);
        if (btnUnlock != null) {
          id = R.id.tv_close;
          TextView tvClose = rootView.findViewById(id);
          if (tvClose != null) {
            // The cast assumes the layout's root is a FrameLayout; any other root throws
            // ClassCastException.
            return new DialogDramaUnlockBinding((FrameLayout) rootView, tvTitle, tvDesc, btnUnlock, tvClose);
          }
        }
      }
    }
    // Only reached after one of the nested null tests fails, with id still holding that view's ID.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
