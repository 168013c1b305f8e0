/*
 * Inflates or wraps the activity_real_payment view tree and holds typed references to its root, a
 * FrameLayout container and a RealTopTitleBar. Like the other bindings in this package, inflation
 * ends in bind, which finds layout_container and then topTitleBar and builds the binding only when
 * both exist.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;
import com.torvafen.common.ui.base.RealTopTitleBar;

/**
 * View binding for the activity_real_payment layout.
 */
@SuppressWarnings("unchecked")
public final class RealPaymentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * bind searches only below the root it is given, so the layout_container id shared with the pay
   * webview layout does not make the two lookups collide.
   */
  @NonNull
  public final FrameLayout layoutContainer;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public RealPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContainer, @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, which bind then casts
    // to ConstraintLayout. Attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_real_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so the binding is never built with a null child.
      return new RealPaymentBinding((ConstraintLayout) rootView, layoutContainer, topTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
