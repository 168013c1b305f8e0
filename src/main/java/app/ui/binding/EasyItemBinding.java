/*
 * Binds a layout whose root is an EasyRelativeLayout holding an ImageView and a TextView. inflate
 * builds the view tree from one layout resource and hands its root to bind. bind finds both
 * children by id and wraps them, or throws if either is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.easyview.EasyRelativeLayout;

public final class EasyItemBinding implements ViewBinding {
  @NonNull
  public final EasyRelativeLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView label;

  public EasyItemBinding(@NonNull EasyRelativeLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.label = label;
  }

  @Override
  @NonNull
  public EasyRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * The inflater is always told not to attach, so the root still gets layout params from parent
   * when one is given, and attaching is done here instead. A true attachToParent needs a non-null
   * parent, because addView is called on it.
   */
  @NonNull
  public static EasyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492918, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EasyItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      id = 2131296617;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297071;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new EasyItemBinding((EasyRelativeLayout) rootView, iconImage, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
