/*
 * Binds the dialog_playlet_input layout, a LinearLayout holding a title, an EditText and cancel
 * and confirm buttons. The password, security-phone and rename dialogs all share this layout and
 * set the title, hint and input type at runtime. bind checks btn_cancel, btn_confirm, et_input and
 * tv_title in that order. The first id that findViewById cannot find under the root raises a
 * NullPointerException carrying that id's resource name.
 */
package com.obraren.variant_playlet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obraren.variant_playlet.R;

public final class DialogPlayletInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final TextView tvTitle;

  private DialogPlayletInputBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etInput, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etInput = etInput;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPlayletInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPlayletInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; when attachToParent is true it is attached
    // by hand on the next lines, so a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.dialog_playlet_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPlayletInputBinding bind(@NonNull View rootView) {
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
    id = R.id.et_input;
    // findViewById is generic, so a view with this id that is not an EditText fails with a
    // ClassCastException at this assignment rather than through missing.
    EditText etInput = rootView.findViewById(id);
    if (etInput == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_title;
    TextView tvTitle = rootView.findViewById(id);
    if (tvTitle == null) {
      return missing(rootView, id);
    }
    return new DialogPlayletInputBinding((LinearLayout) rootView, btnCancel, btnConfirm, etInput, tvTitle);
  }

  private static DialogPlayletInputBinding missing(View rootView, int id) {
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
