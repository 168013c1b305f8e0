/*
 * Binds a ConstraintLayout root holding three FrameLayouts, two ImageViews, a ProgressBar and two
 * TextViews. inflate creates the tree from one layout resource and passes the root to bind, which
 * finds all eight children by id in a fixed order. It returns a binding only when every child is
 * present; otherwise it throws naming the first absent id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressOverlayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView topImage;

  @NonNull
  public final ImageView bottomImage;

  @NonNull
  public final FrameLayout overlayFrame;

  /**
   * Parameter order differs from field declaration order. Arguments follow the order in which bind
   * finds the views, so callers building this directly must match the parameter list, not the
   * fields.
   */
  public ProgressOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView topImageView,
      @NonNull ImageView bottomImageView, @NonNull ProgressBar progressBar,
      @NonNull FrameLayout contentFrame, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull FrameLayout overlayFrame) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.topImage = topImageView;
    this.bottomImage = bottomImageView;
    this.progressBar = progressBar;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.overlayFrame = overlayFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root is inflated detached and without parent-derived layout params;
   * callers must place getRoot() in a hierarchy themselves.
   */
  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is called on it after inflating
   * unattached.
   */
  @NonNull
  public static ProgressOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492913, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressOverlayBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    // Each check breaks out before later lookups run, so a binding is never half-built: either all
    // eight views are found and wrapped, or nothing is returned.
    missingId: {
      id = 2131296546;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = 2131296627;
      ImageView topImageView = ViewBindings.findChildViewById(rootView, id);
      if (topImageView == null) {
        break missingId;
      }

      id = 2131296655;
      ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
      if (bottomImageView == null) {
        break missingId;
      }

      id = 2131296805;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296939;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = 2131297084;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297106;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // The view found here is passed as the last constructor argument and ends up in
      // overlayFrame.
      id = 2131297165;
      FrameLayout topOverlay = ViewBindings.findChildViewById(rootView, id);
      if (topOverlay == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if rootView is not a ConstraintLayout, even though
      // every child was found.
      return new ProgressOverlayBinding((ConstraintLayout) rootView, frameLayout, topImageView,
          bottomImageView, progressBar, contentFrame, titleText, subtitleText, topOverlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
