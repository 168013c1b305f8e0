/*
 * Binds a ConstraintLayout root holding two EasyRelativeLayout panels, an ImageView and a
 * TextView. inflate builds the tree and passes the root to bind. bind finds the four children in
 * order and returns the binding, or throws naming the first id not found.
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

public final class TwoPanelItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * leftPanel and rightPanel are both EasyRelativeLayout and adjacent in the constructor, so
   * swapped arguments compile without error; bind fixes which is which by the id each came from.
   */
  @NonNull
  public final EasyRelativeLayout leftPanel;

  @NonNull
  public final EasyRelativeLayout rightPanel;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView label;

  public TwoPanelItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyRelativeLayout leftPanel, @NonNull EasyRelativeLayout rightPanel,
      @NonNull ImageView iconImage, @NonNull TextView label) {
    this.rootView = rootView;
    this.leftPanel = leftPanel;
    this.rightPanel = rightPanel;
    this.iconImage = iconImage;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * attachToParent true requires a non-null parent, as addView is called on it. The inflater
   * itself never attaches, so the view is added only once.
   */
  @NonNull
  public static TwoPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131492916, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TwoPanelItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      // Each assignment to id must come before its lookup, or a failure would report the previous
      // child's id instead.
      id = 2131296523;
      EasyRelativeLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
      if (leftPanel == null) {
        break missingId;
      }

      id = 2131296524;
      EasyRelativeLayout rightPanel = ViewBindings.findChildViewById(rootView, id);
      if (rightPanel == null) {
        break missingId;
      }

      id = 2131296616;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131297063;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new TwoPanelItemBinding((ConstraintLayout) rootView, leftPanel, rightPanel, iconImage,
          label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
