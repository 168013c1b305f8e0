/*
 * Inflates or wraps the activity_pay_webview view tree and holds typed references to its
 * ConstraintLayout root and its layout_container FrameLayout. Both inflate overloads end in bind,
 * which is the only place the field values are looked up and checked, so a binding built through
 * these methods never holds a missing view.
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

/**
 * View binding for the activity_pay_webview layout.
 */
@SuppressWarnings("unchecked")
public final class PayWebviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContainer;

  public PayWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContainer) {
    this.rootView = rootView;
    this.layoutContainer = layoutContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_webview, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException. The inflate call above passes false, so the view is added exactly
    // once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_container;
      FrameLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      return new PayWebviewBinding((ConstraintLayout) rootView, layoutContainer);
    }
    // Reached only when a lookup failed. id still holds the resource id that was not found, so the
    // message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
