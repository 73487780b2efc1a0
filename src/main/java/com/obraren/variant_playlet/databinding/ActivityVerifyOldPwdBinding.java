/*
 * Holds the views of activity_verify_old_pwd: a submit TextView and two EditText fields under a
 * LinearLayout root. bind finds all three by id and builds the binding only when each one exists.
 * inflate inflates the layout detached, attaches it to the parent if asked, and then binds.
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

public final class ActivityVerifyOldPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etPwdOld;

  @NonNull
  public final EditText etPwdSafe;

  /**
   * Reachable only through bind, so every field holds a view that bind has already found in the
   * tree.
   */
  private ActivityVerifyOldPwdBinding(@NonNull LinearLayout rootView, @NonNull TextView btnSubmit, @NonNull EditText etPwdOld, @NonNull EditText etPwdSafe) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etPwdOld = etPwdOld;
    this.etPwdSafe = etPwdSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyOldPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyOldPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching afterwards means bind receives the
    // layout's own root view.
    View root = inflater.inflate(R.layout.activity_verify_old_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyOldPwdBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first absent id, which missing names; for
    // example, if et_pwd_old is gone, btn_submit is found and et_pwd_old is reported.
    int id = R.id.btn_submit;
    TextView btnSubmit = rootView.findViewById(id);
    if (btnSubmit == null) {
      return missing(rootView, id);
    }
    id = R.id.et_pwd_old;
    EditText etPwdOld = rootView.findViewById(id);
    if (etPwdOld == null) {
      return missing(rootView, id);
    }
    id = R.id.et_pwd_safe;
    EditText etPwdSafe = rootView.findViewById(id);
    if (etPwdSafe == null) {
      return missing(rootView, id);
    }
    // A root that is not a LinearLayout throws ClassCastException here.
    return new ActivityVerifyOldPwdBinding((LinearLayout) rootView, btnSubmit, etPwdOld, etPwdSafe);
  }

  private static ActivityVerifyOldPwdBinding missing(View rootView, int id) {
    // getResourceName turns the id into its package:id/name form for the message.
    throw new NullPointerException("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
  }
}
