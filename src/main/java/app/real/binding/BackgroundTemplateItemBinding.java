/*
 * Holds typed references to a background-template card and its image, so callers skip repeated
 * view lookups. inflate builds the tree from the layout and passes its root to bind, which finds
 * the image by id and throws if it is absent; bind alone serves a view inflated elsewhere.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;

public final class BackgroundTemplateItemBinding implements ViewBinding {
  @NonNull
  public final CardView root;

  @NonNull
  public final ImageView ivBackground;

  public BackgroundTemplateItemBinding(@NonNull CardView root, @NonNull ImageView ivBackground) {
    this.root = root;
    this.ivBackground = ivBackground;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return root;
  }

  @NonNull
  public static BackgroundTemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached still gives the root the parent's layout params and returns the layout
    // root rather than the parent, which is what bind must receive; a true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_real_background_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BackgroundTemplateItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      return new BackgroundTemplateItemBinding((CardView) rootView, ivBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
