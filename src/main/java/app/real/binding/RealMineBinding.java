/*
 * Maps an already-inflated layout tree onto typed fields: a nested ConstraintLayout, three
 * ImageViews and seven TextViews. There is no inflate here, so the caller must inflate the tree
 * and then pass its root to bind. bind resolves each child in field order and either builds the
 * binding with all of them or throws for the first one absent, so a partly filled binding is never
 * returned.
 */
package app.real.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvafen.app_real.R;

public final class RealMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * A nested ConstraintLayout found by id; distinct from root, which is the view handed to bind.
   */
  @NonNull
  public final ConstraintLayout clRealList;

  @NonNull
  public final ImageView ivRealAvatar;

  @NonNull
  public final ImageView ivVipCard;

  @NonNull
  public final ImageView ivVipLogo;

  /**
   * Typed as TextView, so whatever view the layout places under rv_real_account must be a
   * TextView, or the lookup throws ClassCastException.
   */
  @NonNull
  public final TextView rvRealAccount;

  @NonNull
  public final TextView tvRealAbout;

  @NonNull
  public final TextView tvRealContactUs;

  @NonNull
  public final TextView tvRealOrder;

  @NonNull
  public final TextView tvRealPolicy;

  @NonNull
  public final TextView tvRealRefund;

  @NonNull
  public final TextView tvRealServiceTerms;

  public RealMineBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout clRealList,
      @NonNull ImageView ivRealAvatar, @NonNull ImageView ivVipCard, @NonNull ImageView ivVipLogo,
      @NonNull TextView rvRealAccount, @NonNull TextView tvRealAbout,
      @NonNull TextView tvRealContactUs, @NonNull TextView tvRealOrder,
      @NonNull TextView tvRealPolicy, @NonNull TextView tvRealRefund,
      @NonNull TextView tvRealServiceTerms) {
    this.root = root;
    this.clRealList = clRealList;
    this.ivRealAvatar = ivRealAvatar;
    this.ivVipCard = ivVipCard;
    this.ivVipLogo = ivVipLogo;
    this.rvRealAccount = rvRealAccount;
    this.tvRealAbout = tvRealAbout;
    this.tvRealContactUs = tvRealContactUs;
    this.tvRealOrder = tvRealOrder;
    this.tvRealPolicy = tvRealPolicy;
    this.tvRealRefund = tvRealRefund;
    this.tvRealServiceTerms = tvRealServiceTerms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Performs eleven lookups, and the first null ends the search. Example: if tv_real_order is
   * absent, the policy, refund and service-terms lookups are skipped, and the exception names the
   * tv_real_order resource.
   */
  @NonNull
  public static RealMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cl_real_list;
      ConstraintLayout clRealList = ViewBindings.findChildViewById(rootView, id);
      if (clRealList == null) {
        break missingId;
      }

      id = R.id.iv_real_avatar;
      ImageView ivRealAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivRealAvatar == null) {
        break missingId;
      }

      id = R.id.iv_vip_card;
      ImageView ivVipCard = ViewBindings.findChildViewById(rootView, id);
      if (ivVipCard == null) {
        break missingId;
      }

      id = R.id.iv_vip_logo;
      ImageView ivVipLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLogo == null) {
        break missingId;
      }

      id = R.id.rv_real_account;
      TextView rvRealAccount = ViewBindings.findChildViewById(rootView, id);
      if (rvRealAccount == null) {
        break missingId;
      }

      id = R.id.tv_real_about;
      TextView tvRealAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvRealAbout == null) {
        break missingId;
      }

      id = R.id.tv_real_contact_us;
      TextView tvRealContactUs = ViewBindings.findChildViewById(rootView, id);
      if (tvRealContactUs == null) {
        break missingId;
      }

      id = R.id.tv_real_order;
      TextView tvRealOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRealOrder == null) {
        break missingId;
      }

      id = R.id.tv_real_policy;
      TextView tvRealPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPolicy == null) {
        break missingId;
      }

      id = R.id.tv_real_refund;
      TextView tvRealRefund = ViewBindings.findChildViewById(rootView, id);
      if (tvRealRefund == null) {
        break missingId;
      }

      id = R.id.tv_real_service_terms;
      TextView tvRealServiceTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvRealServiceTerms == null) {
        break missingId;
      }

      // rootView becomes root through a cast, so the layout's top view must be a ConstraintLayout.
      return new RealMineBinding((ConstraintLayout) rootView, clRealList, ivRealAvatar, ivVipCard,
          ivVipLogo, rvRealAccount, tvRealAbout, tvRealContactUs, tvRealOrder, tvRealPolicy,
          tvRealRefund, tvRealServiceTerms);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
