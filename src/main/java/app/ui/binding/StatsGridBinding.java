/*
 * Wraps an already-inflated ConstraintLayout tree holding four ConstraintLayout tiles, five
 * ImageViews and five TextViews. Only bind builds it: it looks up all fourteen children by id in a
 * fixed order, tiles first, then icons, then labels. It returns a binding holding every one, or
 * throws naming the first id not found.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StatsGridBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The four tile fields are nested ConstraintLayouts found under rootView, never rootView itself.
   */
  @NonNull
  public final ConstraintLayout firstTile;

  @NonNull
  public final ConstraintLayout secondTile;

  @NonNull
  public final ConstraintLayout thirdTile;

  @NonNull
  public final ConstraintLayout fourthTile;

  /**
   * The five icons and five labels are held separately from the four tiles; the binding records no
   * link between an icon, a label and a tile.
   */
  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon2;

  @NonNull
  public final ImageView icon3;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  /**
   * Takes fifteen views in fixed positions: root, four tiles, five icons, then five labels. A
   * caller passing them directly must keep that order, since same-typed neighbours would be
   * swapped without any compile error.
   */
  public StatsGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstTile, @NonNull ConstraintLayout secondTile,
      @NonNull ConstraintLayout thirdTile, @NonNull ConstraintLayout fourthTile,
      @NonNull ImageView icon1, @NonNull ImageView icon2, @NonNull ImageView icon3,
      @NonNull ImageView icon4, @NonNull ImageView icon5, @NonNull TextView label1,
      @NonNull TextView label2, @NonNull TextView label3, @NonNull TextView label4,
      @NonNull TextView label5) {
    this.rootView = rootView;
    this.firstTile = firstTile;
    this.secondTile = secondTile;
    this.thirdTile = thirdTile;
    this.fourthTile = fourthTile;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById searches the subtree below rootView, so icons or labels nested inside a tile
   * are still found, but rootView itself is never matched.
   */
  @NonNull
  public static StatsGridBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id still set.
    int id;
    missingId: {
      id = 2131296438;
      ConstraintLayout firstTile = ViewBindings.findChildViewById(rootView, id);
      if (firstTile == null) {
        break missingId;
      }

      id = 2131296439;
      ConstraintLayout secondTile = ViewBindings.findChildViewById(rootView, id);
      if (secondTile == null) {
        break missingId;
      }

      id = 2131296440;
      ConstraintLayout thirdTile = ViewBindings.findChildViewById(rootView, id);
      if (thirdTile == null) {
        break missingId;
      }

      // Lookups stop at the first null, so if fourthTile is missing, the exception names this id
      // and none of the icon or label ids are checked.
      id = 2131296442;
      ConstraintLayout fourthTile = ViewBindings.findChildViewById(rootView, id);
      if (fourthTile == null) {
        break missingId;
      }

      id = 2131296619;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = 2131296631;
      ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = 2131296644;
      ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = 2131296649;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = 2131296654;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = 2131297076;
      TextView label1 = ViewBindings.findChildViewById(rootView, id);
      if (label1 == null) {
        break missingId;
      }

      id = 2131297080;
      TextView label2 = ViewBindings.findChildViewById(rootView, id);
      if (label2 == null) {
        break missingId;
      }

      id = 2131297096;
      TextView label3 = ViewBindings.findChildViewById(rootView, id);
      if (label3 == null) {
        break missingId;
      }

      id = 2131297105;
      TextView label4 = ViewBindings.findChildViewById(rootView, id);
      if (label4 == null) {
        break missingId;
      }

      id = 2131297120;
      TextView label5 = ViewBindings.findChildViewById(rootView, id);
      if (label5 == null) {
        break missingId;
      }

      // Reaching this return means all fourteen lookups succeeded; the cast still throws if
      // rootView is not a ConstraintLayout.
      return new StatsGridBinding((ConstraintLayout) rootView, firstTile, secondTile, thirdTile,
          fourthTile, icon1, icon2, icon3, icon4, icon5, label1, label2, label3, label4, label5);
    }
    // getResourceName receives the id set just before the failed lookup. For example, a missing
    // label3 leaves id at 2131297096, and that id's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
