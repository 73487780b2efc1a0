/*
 * Binds the dialog_verify_pwd layout: a LinearLayout root with cancel and confirm buttons, a
 * password EditText and a forgot-password text view. inflate creates the tree and bind resolves
 * the four ids in a fixed order, throwing through missing at the first absent one, so a returned
 * binding has every field set. Callers show getRoot and read or wire the four public fields
 * directly.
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

public final class DialogVerifyPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final TextView tvForgotPassword;

  private DialogVerifyPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnConfirm, @NonNull EditText etPassword, @NonNull TextView tvForgotPassword) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etPassword = etPassword;
    this.tvForgotPassword = tvForgotPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVerifyPwdBinding bind(@NonNull View rootView) {
    // The id variable is reassigned before each lookup so that missing always receives the id
    // whose lookup just failed.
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
    id = R.id.et_password;
    EditText etPassword = rootView.findViewById(id);
    if (etPassword == null) {
      return missing(rootView, id);
    }
    id = R.id.tv_forgot_password;
    TextView tvForgotPassword = rootView.findViewById(id);
    // tv_forgot_password is required just like the buttons, so a layout without it cannot be bound
    // at all, even if the screen never uses that view.
    if (tvForgotPassword == null) {
      return missing(rootView, id);
    }
    return new DialogVerifyPwdBinding((LinearLayout) rootView, btnCancel, btnConfirm, etPassword, tvForgotPassword);
  }

  private static DialogVerifyPwdBinding missing(View rootView, int id) {
    // getResourceName turns the int id back into its package:type/name form for the message; if
    // the id is unknown to these resources, it throws Resources.NotFoundException itself.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
