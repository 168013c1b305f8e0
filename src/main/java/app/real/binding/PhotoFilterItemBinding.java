/*
 * Gives typed access to the four child views of a photo-filter item: two images and two text
 * labels. inflate creates the item from its layout and delegates to bind. bind looks each child up
 * by id in a fixed order and returns a binding only when all four are present; otherwise it throws
 * with the name of the first absent id.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;

public final class PhotoFilterItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivLipBg;

  @NonNull
  public final ImageView ivStylePhoto;

  @NonNull
  public final TextView tvPhotoFilterBg;

  @NonNull
  public final TextView tvStyleText;

  public PhotoFilterItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivLipBg,
      @NonNull ImageView ivStylePhoto, @NonNull TextView tvPhotoFilterBg,
      @NonNull TextView tvStyleText) {
    this.root = root;
    this.ivLipBg = ivLipBg;
    this.ivStylePhoto = ivStylePhoto;
    this.tvPhotoFilterBg = tvPhotoFilterBg;
    this.tvStyleText = tvStyleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PhotoFilterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding the view by hand afterwards keeps root
    // pointing at the inflated item and not at the parent.
    View root = inflater.inflate(R.layout.item_real_adapter_photo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhotoFilterItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivLipBg;
      ImageView ivLipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivLipBg == null) {
        break missingId;
      }

      id = R.id.ivStylePhoto;
      ImageView ivStylePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivStylePhoto == null) {
        break missingId;
      }

      id = R.id.tvPhotoFilterBg;
      TextView tvPhotoFilterBg = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoFilterBg == null) {
        break missingId;
      }

      id = R.id.tvStyleText;
      TextView tvStyleText = ViewBindings.findChildViewById(rootView, id);
      if (tvStyleText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root is cast to ConstraintLayout, so a
      // layout rooted in another type throws ClassCastException here instead of the missing-view
      // error.
      return new PhotoFilterItemBinding((ConstraintLayout) rootView, ivLipBg, ivStylePhoto,
          tvPhotoFilterBg, tvStyleText);
    }
    // For example, if ivLipBg exists but ivStylePhoto does not, id is still R.id.ivStylePhoto when
    // the block is left, and its full package:type/entry name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
