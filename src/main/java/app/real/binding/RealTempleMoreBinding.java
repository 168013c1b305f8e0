/*
 * Wraps an already-inflated block holding a RecyclerView and a TextView, and offers only bind.
 * bind finds rvTemple, then tvMoreTemple, and returns the binding only if both exist; otherwise it
 * throws with the absent id's name.
 */
package app.real.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;

public final class RealTempleMoreBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvTemple;

  @NonNull
  public final TextView tvMoreTemple;

  public RealTempleMoreBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvTemple,
      @NonNull TextView tvMoreTemple) {
    this.root = root;
    this.rvTemple = rvTemple;
    this.tvMoreTemple = tvMoreTemple;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RealTempleMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvTemple;
      // RealTempleListBinding looks up the same id rvTemple, but each binding searches only below
      // its own rootView, so the two do not clash.
      RecyclerView rvTemple = ViewBindings.findChildViewById(rootView, id);
      if (rvTemple == null) {
        break missingId;
      }

      id = R.id.tvMoreTemple;
      TextView tvMoreTemple = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreTemple == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RealTempleMoreBinding((ConstraintLayout) rootView, rvTemple, tvMoreTemple);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
