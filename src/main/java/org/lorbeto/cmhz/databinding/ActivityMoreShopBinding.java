/*
 * Binds the activity_more_shop layout. inflate builds the tree, and bind looks up lrv_home and
 * then toolbar. It constructs the binding only if both exist under a ConstraintLayout root, and
 * otherwise throws with the first missing id's name.
 */
package org.lorbeto.cmhz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.kunminx.linkage.LinkageRecyclerView;

import org.lorbeto.cmhz.R;

public final class ActivityMoreShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinkageRecyclerView lrvHome;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityMoreShopBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinkageRecyclerView lrvHome, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.lrvHome = lrvHome;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_more_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreShopBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is then named in the
    // exception.
    int id;
    missingId: {
      id = R.id.lrv_home;
      LinkageRecyclerView lrvHome = ViewBindings.findChildViewById(rootView, id);
      if (lrvHome == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityMoreShopBinding((ConstraintLayout) rootView, lrvHome, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
