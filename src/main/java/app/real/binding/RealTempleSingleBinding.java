/*
 * Binds a layout holding a zoomable PhotoView, a back ImageView and a LinearLayout. Both inflate
 * forms end in bind, which finds the three children in order and returns the binding or throws for
 * the first one missing. The one-argument form inflates without a parent.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.chrisbanes.photoview.PhotoView;
import com.torvafen.app_real.R;

public final class RealTempleSingleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Found under the id imageView; the view there must be a PhotoView, so a plain ImageView placed
   * under that id fails the cast at the lookup.
   */
  @NonNull
  public final PhotoView photoView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llGetSame;

  public RealTempleSingleBinding(@NonNull ConstraintLayout root, @NonNull PhotoView photoView,
      @NonNull ImageView ivBack, @NonNull LinearLayout llGetSame) {
    this.root = root;
    this.photoView = photoView;
    this.ivBack = ivBack;
    this.llGetSame = llGetSame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealTempleSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with null and false; a true flag would need a real parent, so this overload is for
    // callers with no parent to give.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTempleSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_temple_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTempleSingleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imageView;
      PhotoView photoView = ViewBindings.findChildViewById(rootView, id);
      if (photoView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ll_get_same;
      LinearLayout llGetSame = ViewBindings.findChildViewById(rootView, id);
      if (llGetSame == null) {
        break missingId;
      }

      return new RealTempleSingleBinding((ConstraintLayout) rootView, photoView, ivBack, llGetSame);
    }
    // With ll_get_same missing, the photo and back views are found, the third lookup breaks out,
    // and the message names ll_get_same.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
