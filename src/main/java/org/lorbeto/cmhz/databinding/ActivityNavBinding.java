/*
 * Wraps the activity_nav layout of the tab host: a ConstraintLayout root with the fragment
 * container fm, the bottom navigation and the scan image laid over its centre item. Both inflate
 * methods lead into bind, which checks every view before it builds the instance.
 */
package org.lorbeto.cmhz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.lorbeto.cmhz.R;

public final class ActivityNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivScan;

  @NonNull
  public final FrameLayout fm;

  @NonNull
  public final BottomNavigationView nav;

  private ActivityNavBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivScan, @NonNull FrameLayout fm,
      @NonNull BottomNavigationView nav) {
    this.rootView = rootView;
    this.acivScan = acivScan;
    this.fm = fm;
    this.nav = nav;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nav, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavBinding bind(@NonNull View rootView) {
    // Lookups run in field order and stop at the first missing view, whose id is then named in the
    // exception.
    int id;
    missingId: {
      id = R.id.aciv_scan;
      AppCompatImageView acivScan = ViewBindings.findChildViewById(rootView, id);
      if (acivScan == null) {
        break missingId;
      }

      id = R.id.fm;
      FrameLayout fm = ViewBindings.findChildViewById(rootView, id);
      if (fm == null) {
        break missingId;
      }

      id = R.id.nav;
      BottomNavigationView nav = ViewBindings.findChildViewById(rootView, id);
      if (nav == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityNavBinding((ConstraintLayout) rootView, acivScan, fm, nav);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
