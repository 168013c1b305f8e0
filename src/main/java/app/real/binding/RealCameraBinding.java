/*
 * Inflates or wraps the activity_real_camera view tree and holds typed references to its root,
 * three ImageViews, a CameraX PreviewView and a RealTopTitleBar. bind resolves the five children
 * in declaration order and constructs the binding only after all of them are found. A missing one
 * aborts with a NullPointerException whose message carries the resource name.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;
import com.torvafen.common.ui.base.RealTopTitleBar;

/**
 * View binding for the activity_real_camera layout.
 */
@SuppressWarnings("unchecked")
public final class RealCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCameraBtn;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivReversalBtn;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public RealCameraBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCameraBtn,
      @NonNull ImageView ivPhoto, @NonNull ImageView ivReversalBtn,
      @NonNull PreviewView previewView, @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.ivCameraBtn = ivCameraBtn;
    this.ivPhoto = ivPhoto;
    this.ivReversalBtn = ivReversalBtn;
    this.previewView = previewView;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_camera, parent, false);
    // Attaching with addView after inflation means the returned binding's root is the inflated
    // layout itself. A null parent with attachToParent true fails here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealCameraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path: break skips the constructor
    // and falls through to the throw below, with id left at the failing view.
    missingId: {
      id = R.id.ivCameraBtn;
      ImageView ivCameraBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivCameraBtn == null) {
        break missingId;
      }

      id = R.id.ivPhoto;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.ivReversalBtn;
      ImageView ivReversalBtn = ViewBindings.findChildViewById(rootView, id);
      if (ivReversalBtn == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // topTitleBar is searched last. The exception can name it only when the ivCameraBtn,
      // ivPhoto, ivReversalBtn and previewView lookups have all succeeded first.
      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new RealCameraBinding((ConstraintLayout) rootView, ivCameraBtn, ivPhoto,
          ivReversalBtn, previewView, topTitleBar);
    }
    // getResourceName returns the package-qualified name. A missing R.id.previewView, for example,
    // gives a message ending in a name of the form package:id/previewView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
