/*
 * Inflates or wraps the activity_real_bought_order view tree and holds typed references to its
 * root, a RecyclerView and a RealTopTitleBar. Callers either inflate a fresh tree, optionally
 * attaching it to a parent, or pass an existing root to bind. Both paths share the same lookup and
 * failure rules.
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

/**
 * View binding for the activity_real_bought_order layout.
 */
@SuppressWarnings("unchecked")
public final class RealBoughtOrderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * rvContent and topTitleBar are non-null in every binding returned by bind, since bind throws
   * before construction if either is missing.
   */
  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  public RealBoughtOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvContent, @NonNull RealTopTitleBar topTitleBar) {
    this.rootView = rootView;
    this.rvContent = rvContent;
    this.topTitleBar = topTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealBoughtOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot, so bind receives the layout's own root
    // rather than the parent. The ConstraintLayout cast in bind relies on this.
    View root = inflater.inflate(R.layout.activity_real_bought_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealBoughtOrderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      return new RealBoughtOrderBinding((ConstraintLayout) rootView, rvContent, topTitleBar);
    }
    // id holds whichever of rv_content or topTitleBar was missing, turned into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
