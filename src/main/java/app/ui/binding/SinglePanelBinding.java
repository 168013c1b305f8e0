/*
 * Binds a ConstraintLayout root holding an EasyRelativeLayout, an ImageView and a TextView.
 * inflate builds the tree and hands the root to bind. bind checks the three children in order and
 * returns the binding, or throws naming the first missing id.
 */
package app.ui.binding;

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

import com.github.easyview.EasyRelativeLayout;

public final class SinglePanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, since bind sets it from a cast of the root rather than from
   * a lookup.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final EasyRelativeLayout panel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView label;

  public SinglePanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull EasyRelativeLayout panel,
      @NonNull ImageView iconImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.panel = panel;
    this.iconImage = iconImage;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent. The inflater is told not to attach, so the
   * view is added only once, here.
   */
  @NonNull
  public static SinglePanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492917, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SinglePanelBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when all children exist. That failure skips the missing-id message
      // entirely.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131296522;
      EasyRelativeLayout panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }

      id = 2131296618;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297072;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SinglePanelBinding((ConstraintLayout) rootView, contentLayout, panel, iconImage,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
