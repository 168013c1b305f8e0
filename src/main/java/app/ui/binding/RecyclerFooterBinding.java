/*
 * Wraps an already-inflated view whose root is a ConstraintLayout holding a RecyclerView, three
 * TextViews and two plain Views. Only bind creates it: the caller supplies the root, and bind
 * finds the six children by id in a fixed order. It then returns a binding or throws naming the
 * first id it could not find. There is no inflate method, so the tree must be built before bind is
 * called.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerFooterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  public RecyclerFooterBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView list,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView countText,
      @NonNull View dividerTop, @NonNull View dividerBottom) {
    this.rootView = rootView;
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.countText = countText;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups search only under rootView, so views with the same ids elsewhere in the window are not
   * picked up. A root that lacks any of the six ids makes the whole call fail.
   */
  @NonNull
  public static RecyclerFooterBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      id = 2131296882;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = 2131297062;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131297064;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131297073;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // dividerTop and dividerBottom are typed only as View, so any kind of view carrying these
      // ids is accepted.
      id = 2131297138;
      View dividerTop = ViewBindings.findChildViewById(rootView, id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131297139;
      View dividerBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerBottom == null) {
        break missingId;
      }

      return new RecyclerFooterBinding((ConstraintLayout) rootView, list, titleText, subtitleText,
          countText, dividerTop, dividerBottom);
    }
    // If several children are missing, only the one checked earliest, in the order above, appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
