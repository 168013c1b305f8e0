/*
 * Inflates or wraps the activity_real_main view tree and holds typed references to its
 * ConstraintLayout root, a BottomNavigationView and a FragmentContainerView. Lookup goes through
 * bind, which checks real_bottom_navigation_view before real_nav_host_fragment and throws naming
 * the first one absent, so a returned binding always has both.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torvafen.app_real.R;

/**
 * View binding for the activity_real_main layout.
 */
@SuppressWarnings("unchecked")
public final class RealMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FragmentContainerView realNavHostFragment;

  /**
   * The constructor does no checks of its own. Code that builds a binding directly instead of
   * through bind must supply the correct non-null views.
   */
  public RealMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomNavigationView bottomNavigationView,
      @NonNull FragmentContainerView realNavHostFragment) {
    this.rootView = rootView;
    this.bottomNavigationView = bottomNavigationView;
    this.realNavHostFragment = realNavHostFragment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout parameters and stays detached until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Field names differ from the ids here: bottomNavigationView is read from
      // real_bottom_navigation_view and realNavHostFragment from real_nav_host_fragment. Renaming
      // either id in the layout makes this lookup fail.
      id = R.id.real_bottom_navigation_view;
      BottomNavigationView bottomNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationView == null) {
        break missingId;
      }

      id = R.id.real_nav_host_fragment;
      FragmentContainerView realNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (realNavHostFragment == null) {
        break missingId;
      }

      return new RealMainBinding((ConstraintLayout) rootView, bottomNavigationView,
          realNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
