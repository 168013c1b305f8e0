/*
 * Inflates or wraps the activity_real_photo_filter view tree and holds typed references to its
 * root and nine children: two containers, an ImageView, a RecyclerView, a RealTopTitleBar and four
 * TextViews. Both inflate overloads funnel into bind, which searches the children in the same
 * order as the fields. It either returns a binding with all of them or throws a
 * NullPointerException naming the first missing id. The binding keeps no other state, so it is
 * only as valid as the view tree it was bound to.
 */
package app.real.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;
import com.torvafen.common.ui.base.RealTopTitleBar;

/**
 * View binding for the activity_real_photo_filter layout.
 */
@SuppressWarnings("unchecked")
public final class RealPhotoFilterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * clFunContainer is a nested ConstraintLayout distinct from rootView; the two share a type, so
   * only the id tells them apart.
   */
  @NonNull
  public final ConstraintLayout clFunContainer;

  @NonNull
  public final ImageView ivFilterContent;

  @NonNull
  public final LinearLayout llSexOrAgeContainer;

  @NonNull
  public final RecyclerView rvSelFilter;

  @NonNull
  public final RealTopTitleBar topTitleBar;

  @NonNull
  public final TextView tvAgeLabel;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvWoman;

  public RealPhotoFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunContainer, @NonNull ImageView ivFilterContent,
      @NonNull LinearLayout llSexOrAgeContainer, @NonNull RecyclerView rvSelFilter,
      @NonNull RealTopTitleBar topTitleBar, @NonNull TextView tvAgeLabel, @NonNull TextView tvMan,
      @NonNull TextView tvSave, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.clFunContainer = clFunContainer;
    this.ivFilterContent = ivFilterContent;
    this.llSexOrAgeContainer = llSexOrAgeContainer;
    this.rvSelFilter = rvSelFilter;
    this.topTitleBar = topTitleBar;
    this.tvAgeLabel = tvAgeLabel;
    this.tvMan = tvMan;
    this.tvSave = tvSave;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RealPhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RealPhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_real_photo_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RealPhotoFilterBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in field order. With a layout missing both tvAgeLabel and tvSave, the block
    // stops at tvAgeLabel, the sixth check, so the message names that id and tvSave is never
    // searched.
    missingId: {
      id = R.id.clFunContainer;
      ConstraintLayout clFunContainer = ViewBindings.findChildViewById(rootView, id);
      if (clFunContainer == null) {
        break missingId;
      }

      id = R.id.ivFilterContent;
      ImageView ivFilterContent = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterContent == null) {
        break missingId;
      }

      // The search covers descendants below the root, not only its direct children, so views
      // nested inside clFunContainer or llSexOrAgeContainer are still found.
      id = R.id.llSexOrAgeContainer;
      LinearLayout llSexOrAgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSexOrAgeContainer == null) {
        break missingId;
      }

      id = R.id.rvSelFilter;
      RecyclerView rvSelFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvSelFilter == null) {
        break missingId;
      }

      id = R.id.topTitleBar;
      RealTopTitleBar topTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (topTitleBar == null) {
        break missingId;
      }

      id = R.id.tvAgeLabel;
      TextView tvAgeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeLabel == null) {
        break missingId;
      }

      id = R.id.tvMan;
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tvSave;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tvWoman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a layout whose root is not a
      // ConstraintLayout still reports missing children first.
      return new RealPhotoFilterBinding((ConstraintLayout) rootView, clFunContainer,
          ivFilterContent, llSexOrAgeContainer, rvSelFilter, topTitleBar, tvAgeLabel, tvMan,
          tvSave, tvWoman);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
