/*
 * Binds a layout whose root holds a RecyclerView and a RealTopTitleBar. The one-argument inflate
 * inflates with no parent, and the three-argument form inflates detached and attaches only on
 * request. Both then call bind, which looks up the list and the bar in that order and throws for
 * the first one missing.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;
import com.torvafen.common.ui.base.RealTopTitleBar;

public final class RealTempleListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Exposed as recyclerView but found under the id rvTemple.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Exposed as titleBar and found under the id topTitleBar; the view there must be a
   * RealTopTitleBar, or the lookup throws ClassCastException.
   */
  @NonNull
  public final RealTopTitleBar titleBar;

  public RealTempleListBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView recyclerView,
      @NonNull RealTopTitleBar titleBar) {
    this.root = root;
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealTempleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no parent-derived layout params. The false flag is
    // required, because true would reach parent.addView with null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealTempleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_temple_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealTempleListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvTemple;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new RealTempleListBinding((ConstraintLayout) rootView, recyclerView, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
