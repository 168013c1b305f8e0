/*
 * Shows the account screen: initViews makes the fragment the one click listener for the VIP card
 * and six text rows, and loads the app logo as a round avatar. onClick then opens the matching
 * screen by view id. updateMemberLayout switches between a VIP logo and the VIP card, which opens
 * the payment web page, based on VipChecker. It also changes the list's top gap to match.
 */
package com.torvafen.app_real.real.mine

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import base.BaseFragment
import coil.load
import coil.size.Scale
import com.blankj.utilcode.util.SizeUtils
import com.torvafen.app_real.R
import com.torvafen.app_real.real.activity.PayWebViewActivity
import com.torvafen.app_real.real.activity.RealCommonWebActivity
import com.torvafen.app_real.real.order.activity.RealBoughtOrderActivity
import com.torvafen.common.R.mipmap
import com.torvafen.common.activity.AboutActivity
import com.torvafen.common.activity.PrivacyActivity
import app.real.binding.RealMineBinding
import coil.transform.CircleCropTransformation
import app.common.KvStore
import app.common.StoreAccessor
import app.common.VipChecker
import viewbinding.viewBinding

class RealMineFragment : BaseFragment(R.layout.fragment_real_mine), View.OnClickListener {

    val binding by viewBinding(RealMineBinding::bind)

    /**
     * Members get the logo and a 14dp gap above the list; everyone else gets the card and an 8dp
     * gap. Assigning layoutParams back triggers a new layout pass.
     */
    override fun updateMemberLayout() {
        if (VipChecker.isMemberOrVip()) {
            binding.ivVipLogo.visibility = View.VISIBLE
            binding.ivVipCard.visibility = View.GONE
            // The cast only works while clRealList sits directly inside a ConstraintLayout;
            // otherwise it throws ClassCastException.
            var lp = binding.clRealList.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = SizeUtils.dp2px(14f)
            binding.clRealList.layoutParams = lp
        } else {
            binding.ivVipLogo.visibility = View.GONE
            binding.ivVipCard.visibility = View.VISIBLE
            var lp = binding.clRealList.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = SizeUtils.dp2px(8f)
            binding.clRealList.layoutParams = lp
        }
    }

    /**
     * All seven views share this fragment as their listener, so each id set here needs a branch in
     * onClick.
     */
    override fun initViews() {
        binding.ivVipCard.setOnClickListener(this)
        binding.tvRealPolicy.setOnClickListener(this)
        binding.tvRealServiceTerms.setOnClickListener(this)
        binding.tvRealOrder.setOnClickListener(this)
        binding.tvRealRefund.setOnClickListener(this)
        binding.tvRealContactUs.setOnClickListener(this)
        binding.tvRealAbout.setOnClickListener(this)

        // Coil crops the logo resource to a circle and scales it to fill the view.
        binding.ivRealAvatar.load(mipmap.ic_logo) {
            transformations(CircleCropTransformation())
            scale(Scale.FILL)
        }
    }


    /**
     * An id with no branch falls through the when and does nothing.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.iv_vip_card -> {
                // The VIP page URL key depends on the A/B strategy flag
                val url = if (KvStore.getInstance().getBoolean("isStrategyA")) {
                    "url_vip_a"
                } else {
                    "url_vip_b"
                }
                // The flag only picks a lookup key; getUrl turns that key into the address the
                // payment web view opens.
                PayWebViewActivity.start(StoreAccessor.getStoreHelper().getUrl(url))
            }

            R.id.tv_real_policy -> {
                // The integer picks the page PrivacyActivity shows: 1 for policy, 0 for service
                // terms, 2 for contact us.
                PrivacyActivity.start(1, requireActivity())
            }

            R.id.tv_real_service_terms -> {
                PrivacyActivity.start(0, requireActivity())
            }

            R.id.tv_real_order -> {
                RealBoughtOrderActivity.start()
            }

            R.id.tv_real_refund -> {
                // The URL is read from KvStore under refund_url on each click, so the latest
                // stored value is used.
                RealCommonWebActivity.start(
                    "退款服务",
                    KvStore.getInstance().getString("refund_url")
                )
            }

            R.id.tv_real_contact_us -> {
                PrivacyActivity.start(2, requireActivity())
            }

            R.id.tv_real_about -> {
                startActivity(Intent(requireContext(), AboutActivity::class.java))
            }
        }
    }
}
