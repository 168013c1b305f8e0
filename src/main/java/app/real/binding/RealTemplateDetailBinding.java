/*
 * Maps an already-inflated tree onto typed fields: six FrameLayouts, seven ImageViews, three
 * LinearLayouts, a SelfNestedScrollView, a title TextView and six VideoViews, with the root
 * exposed twice. There is no inflate here, so the caller inflates the layout and passes its root
 * to bind. bind resolves the children one by one in a fixed order and builds the binding only when
 * every lookup succeeds. The first absent id ends the search and is reported in a
 * NullPointerException.
 */
package app.real.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;
import com.torvafen.common.ui.widgets.SelfNestedScrollView;

public final class RealTemplateDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; container below refers to the same object
   * when the binding comes from bind.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * The FrameLayouts are exposed only as containers; bind checks that each exists and has the
   * right type, nothing about their children.
   */
  @NonNull
  public final FrameLayout flFirstLeft;

  @NonNull
  public final FrameLayout flFirstRight;

  @NonNull
  public final FrameLayout flSecondLeft;

  @NonNull
  public final FrameLayout flSecondRight;

  @NonNull
  public final FrameLayout flThirdLeft;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivAge;

  @NonNull
  public final ImageView ivAi;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivCartoon;

  @NonNull
  public final ImageView ivHair;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llLast;

  @NonNull
  public final LinearLayout llSecond;

  /**
   * Not looked up by id: bind assigns rootView itself, so container and root are the same view for
   * every binding built by bind, while a direct constructor call may pass two different views.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Looked up by the id self_nested, which does not match the field name.
   */
  @NonNull
  public final SelfNestedScrollView selfNestedScrollView;

  @NonNull
  public final TextView tvTitle;

  /**
   * The VideoView fields are handed out as found; nothing in this binding sets a source, starts
   * playback or changes visibility.
   */
  @NonNull
  public final VideoView vvAge;

  @NonNull
  public final VideoView vvAi;

  @NonNull
  public final VideoView vvBg;

  @NonNull
  public final VideoView vvCartoon;

  @NonNull
  public final VideoView vvHair;

  @NonNull
  public final VideoView vvTop;

  /**
   * Parameters follow the field order, and bind passes rootView for both root and container. No
   * checks run here, so whatever is passed is stored as given.
   */
  public RealTemplateDetailBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flFirstLeft, @NonNull FrameLayout flFirstRight,
      @NonNull FrameLayout flSecondLeft, @NonNull FrameLayout flSecondRight,
      @NonNull FrameLayout flThirdLeft, @NonNull FrameLayout flTop, @NonNull ImageView ivAge,
      @NonNull ImageView ivAi, @NonNull ImageView ivBg, @NonNull ImageView ivCartoon,
      @NonNull ImageView ivHair, @NonNull ImageView ivTop, @NonNull ImageView ivVipCard,
      @NonNull LinearLayout llFirst, @NonNull LinearLayout llLast, @NonNull LinearLayout llSecond,
      @NonNull ConstraintLayout container, @NonNull SelfNestedScrollView selfNestedScrollView,
      @NonNull TextView tvTitle, @NonNull VideoView vvAge, @NonNull VideoView vvAi,
      @NonNull VideoView vvBg, @NonNull VideoView vvCartoon, @NonNull VideoView vvHair,
      @NonNull VideoView vvTop) {
    this.root = root;
    this.flFirstLeft = flFirstLeft;
    this.flFirstRight = flFirstRight;
    this.flSecondLeft = flSecondLeft;
    this.flSecondRight = flSecondRight;
    this.flThirdLeft = flThirdLeft;
    this.flTop = flTop;
    this.ivAge = ivAge;
    this.ivAi = ivAi;
    this.ivBg = ivBg;
    this.ivCartoon = ivCartoon;
    this.ivHair = ivHair;
    this.ivTop = ivTop;
    this.ivVipCard = ivVipCard;
    this.llFirst = llFirst;
    this.llLast = llLast;
    this.llSecond = llSecond;
    this.container = container;
    this.selfNestedScrollView = selfNestedScrollView;
    this.tvTitle = tvTitle;
    this.vvAge = vvAge;
    this.vvAi = vvAi;
    this.vvBg = vvBg;
    this.vvCartoon = vvCartoon;
    this.vvHair = vvHair;
    this.vvTop = vvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Runs 24 lookups, each only after the previous ones succeeded. Example: with fl_top absent,
   * fl_first_left through fl_third_left are found, the search stops at fl_top, and none of the
   * image, layout, scroll, title or video lookups run.
   */
  @NonNull
  public static RealTemplateDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_first_left;
      FrameLayout flFirstLeft = ViewBindings.findChildViewById(rootView, id);
      if (flFirstLeft == null) {
        break missingId;
      }

      id = R.id.fl_first_right;
      FrameLayout flFirstRight = ViewBindings.findChildViewById(rootView, id);
      if (flFirstRight == null) {
        break missingId;
      }

      id = R.id.fl_second_left;
      FrameLayout flSecondLeft = ViewBindings.findChildViewById(rootView, id);
      if (flSecondLeft == null) {
        break missingId;
      }

      id = R.id.fl_second_right;
      FrameLayout flSecondRight = ViewBindings.findChildViewById(rootView, id);
      if (flSecondRight == null) {
        break missingId;
      }

      id = R.id.fl_third_left;
      FrameLayout flThirdLeft = ViewBindings.findChildViewById(rootView, id);
      if (flThirdLeft == null) {
        break missingId;
      }

      id = R.id.fl_top;
      FrameLayout flTop = ViewBindings.findChildViewById(rootView, id);
      if (flTop == null) {
        break missingId;
      }

      id = R.id.iv_age;
      ImageView ivAge = ViewBindings.findChildViewById(rootView, id);
      if (ivAge == null) {
        break missingId;
      }

      id = R.id.iv_ai;
      ImageView ivAi = ViewBindings.findChildViewById(rootView, id);
      if (ivAi == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_cartoon;
      ImageView ivCartoon = ViewBindings.findChildViewById(rootView, id);
      if (ivCartoon == null) {
        break missingId;
      }

      id = R.id.iv_hair;
      ImageView ivHair = ViewBindings.findChildViewById(rootView, id);
      if (ivHair == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.ll_first;
      LinearLayout llFirst = ViewBindings.findChildViewById(rootView, id);
      if (llFirst == null) {
        break missingId;
      }

      id = R.id.ll_last;
      LinearLayout llLast = ViewBindings.findChildViewById(rootView, id);
      if (llLast == null) {
        break missingId;
      }

      id = R.id.ll_second;
      LinearLayout llSecond = ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here only after the first sixteen children are found; a child missing
      // earlier in the order is reported first instead.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.self_nested;
      SelfNestedScrollView selfNestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (selfNestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vv_age;
      VideoView vvAge = ViewBindings.findChildViewById(rootView, id);
      if (vvAge == null) {
        break missingId;
      }

      id = R.id.vv_ai;
      VideoView vvAi = ViewBindings.findChildViewById(rootView, id);
      if (vvAi == null) {
        break missingId;
      }

      id = R.id.vv_bg;
      VideoView vvBg = ViewBindings.findChildViewById(rootView, id);
      if (vvBg == null) {
        break missingId;
      }

      id = R.id.vv_cartoon;
      VideoView vvCartoon = ViewBindings.findChildViewById(rootView, id);
      if (vvCartoon == null) {
        break missingId;
      }

      id = R.id.vv_hair;
      VideoView vvHair = ViewBindings.findChildViewById(rootView, id);
      if (vvHair == null) {
        break missingId;
      }

      id = R.id.vv_top;
      VideoView vvTop = ViewBindings.findChildViewById(rootView, id);
      if (vvTop == null) {
        break missingId;
      }

      // The second cast of rootView cannot fail here, because the same object already passed the
      // cast made for container.
      return new RealTemplateDetailBinding((ConstraintLayout) rootView, flFirstLeft, flFirstRight,
          flSecondLeft, flSecondRight, flThirdLeft, flTop, ivAge, ivAi, ivBg, ivCartoon, ivHair,
          ivTop, ivVipCard, llFirst, llLast, llSecond, container, selfNestedScrollView, tvTitle,
          vvAge, vvAi, vvBg, vvCartoon, vvHair, vvTop);
    }
    // id keeps the value set just before the break; for example, when vv_hair is missing, id
    // equals R.id.vv_hair and its full resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
