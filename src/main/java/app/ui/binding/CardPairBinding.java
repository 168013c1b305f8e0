/*
 * Holds typed references to a ConstraintLayout root and three of its children, two CardViews and
 * an ImageView, each found by resource id. Only bind builds it from an existing view tree. It
 * looks each child up in a fixed order and either returns a binding holding all of them or throws
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CardPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ImageView imageView;

  public CardPairBinding(@NonNull ConstraintLayout rootView, @NonNull CardView firstCard,
      @NonNull CardView secondCard, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, or the cast at the return throws
   * ClassCastException once all three children are found.
   */
  @NonNull
  public static CardPairBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      id = 2131296475;
      CardView firstCard = ViewBindings.findChildViewById(rootView, id);
      if (firstCard == null) {
        break missingId;
      }

      id = 2131296476;
      CardView secondCard = ViewBindings.findChildViewById(rootView, id);
      if (secondCard == null) {
        break missingId;
      }

      id = 2131296625;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      return new CardPairBinding((ConstraintLayout) rootView, firstCard, secondCard, imageView);
    }
    // Each failed lookup breaks out at once, so only the first missing child is reported.
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
