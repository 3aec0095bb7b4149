/*
 * Wraps the activity_login layout: a ConstraintLayout root with the phone and code fields, the
 * get-code and login buttons, the agreement checkbox with its two rule links, and a toolbar. Both
 * inflate methods lead into bind, which checks every view before it builds the instance.
 */
package org.lorbeto.cmhz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.lorbeto.cmhz.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox acckPermission;

  @NonNull
  public final AppCompatEditText acetCode;

  @NonNull
  public final AppCompatEditText acetPhone;

  @NonNull
  public final AppCompatTextView actvPrivacy;

  @NonNull
  public final AppCompatTextView actvServer;

  @NonNull
  public final MaterialButton mbGetcode;

  @NonNull
  public final MaterialButton mbLogin;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so an instance only comes from bind, and every field holds a view that bind found
   * non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox acckPermission, @NonNull AppCompatEditText acetCode,
      @NonNull AppCompatEditText acetPhone, @NonNull AppCompatTextView actvPrivacy,
      @NonNull AppCompatTextView actvServer, @NonNull MaterialButton mbGetcode,
      @NonNull MaterialButton mbLogin, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.acckPermission = acckPermission;
    this.acetCode = acetCode;
    this.acetPhone = acetPhone;
    this.actvPrivacy = actvPrivacy;
    this.actvServer = actvServer;
    this.mbGetcode = mbGetcode;
    this.mbLogin = mbLogin;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is then named in the
    // exception.
    int id;
    missingId: {
      id = R.id.acck_permission;
      AppCompatCheckBox acckPermission = ViewBindings.findChildViewById(rootView, id);
      if (acckPermission == null) {
        break missingId;
      }

      id = R.id.acet_code;
      AppCompatEditText acetCode = ViewBindings.findChildViewById(rootView, id);
      if (acetCode == null) {
        break missingId;
      }

      id = R.id.acet_phone;
      AppCompatEditText acetPhone = ViewBindings.findChildViewById(rootView, id);
      if (acetPhone == null) {
        break missingId;
      }

      id = R.id.actv_privacy;
      AppCompatTextView actvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacy == null) {
        break missingId;
      }

      id = R.id.actv_server;
      AppCompatTextView actvServer = ViewBindings.findChildViewById(rootView, id);
      if (actvServer == null) {
        break missingId;
      }

      id = R.id.mb_getcode;
      MaterialButton mbGetcode = ViewBindings.findChildViewById(rootView, id);
      if (mbGetcode == null) {
        break missingId;
      }

      id = R.id.mb_login;
      MaterialButton mbLogin = ViewBindings.findChildViewById(rootView, id);
      if (mbLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLoginBinding((ConstraintLayout) rootView, acckPermission, acetCode,
          acetPhone, actvPrivacy, actvServer, mbGetcode, mbLogin, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
