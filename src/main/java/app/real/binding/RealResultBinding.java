/*
 * Inflates or wraps the activity_real_result view tree and holds typed references to its root, a
 * preview ImageView, a RealTopTitleBar, a TextView and a nested RealTempleMoreBinding for the
 * templeLayout subtree. bind finds each child in order. The templeLayout child is fetched as a
 * plain View and then bound through RealTempleMoreBinding.bind, so the result is a binding tree
 * rather than a flat set of views.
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
import com.torvafen.common.ui.base.RealTopTitleBar;

/**
 * View binding for the activity_real_result layout.
 */
@SuppressWarnings("unchecked")
public final class RealResultBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPreView;

  /**
   * templeLayout holds a child binding built from the view found under the templeLayout id.
   */
  @NonNull
  public final RealTempleMoreBinding templeLayout;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView tvSave;

  public RealResultBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPreView,
      @NonNull RealTempleMoreBinding templeLayout, @NonNull RealTopTitleBar topTitleBar,
      @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.ivPreView = ivPreView;
    this.templeLayout = templeLayout;
    this.topTitleBar = topTitleBar;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_real_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivPreView;
      ImageView ivPreView = ViewBindings.findChildViewById(rootView, id);
      if (ivPreView == null) {
        break missingId;
      }

      id = R.id.templeLayout;
      // Typed as View since only its presence is checked here; its children are resolved by
      // RealTempleMoreBinding.bind in the next step.
      View templeLayout = ViewBindings.findChildViewById(rootView, id);
      if (templeLayout == null) {
        break missingId;
      }
      // This call runs before topTitleBar and tvSave are searched. Whatever it throws reaches the
      // caller first, and the break path below never reports those later ids.
      RealTempleMoreBinding binding_templeLayout = RealTempleMoreBinding.bind(templeLayout);

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      return new RealResultBinding((ConstraintLayout) rootView, ivPreView, binding_templeLayout,
          topTitleBar, tvSave);
    }
    // Only the four direct lookups in this method can reach this line; failures inside the nested
    // bind do not set id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
