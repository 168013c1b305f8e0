/*
 * Inflates or wraps the activity_real_big_image view tree and keeps typed references to its
 * ConstraintLayout root, a PhotoView and an ImageView named ivBack. Inflation routes through bind,
 * which checks the two children in order and fails with a NullPointerException naming the first
 * missing one.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvafen.app_real.R;

/**
 * View binding for the activity_real_big_image layout.
 */
@SuppressWarnings("unchecked")
public final class RealBigImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final PhotoView imageView;

  @NonNull
  public final ImageView ivBack;

  public RealBigImageBinding(@NonNull ConstraintLayout rootView, @NonNull PhotoView imageView,
      @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealBigImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealBigImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_big_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealBigImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // imageView is checked before iv_back, so when both are absent the error names imageView.
      id = R.id.imageView;
      // findChildViewById searches below rootView and returns the match as the declared type. A
      // view with this id but a different class therefore throws ClassCastException instead of
      // being skipped.
      PhotoView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      return new RealBigImageBinding((ConstraintLayout) rootView, imageView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
