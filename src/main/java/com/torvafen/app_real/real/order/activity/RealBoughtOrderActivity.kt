/*
 * Shows bought orders in a horizontally scrolling list. loadData asks the view model to fetch
 * them. initViews observes its result and error streams, hides the loading indicator on either
 * one, and passes successful data to the adapter.
 */
package com.torvafen.app_real.real.order.activity

import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.torvafen.app_real.R
import app.real.binding.RealBoughtOrderBinding
import com.torvafen.common.model.BoughtOrderModel
import com.torvafen.common.ui.base.BaseActivity
import adapter.BoughtOrderAdapter
import viewmodel.BoughtOrderViewModel

class RealBoughtOrderActivity : BaseActivity() {

    // Inflates the binding through its static inflate method and makes it the content view
    private val binding by lazy {
        val viewBinding = RealBoughtOrderBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        viewBinding
    }
    private val viewModel by viewModels<BoughtOrderViewModel>()

    private var orders: List<BoughtOrderModel> = ArrayList()
    /**
     * Created on first use with the empty orders list. Later lists arrive through submitList, and
     * this class never reassigns orders.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        BoughtOrderAdapter(orders)
    }

    override fun loadData() {
        viewModel.loadBoughtOrders()
    }

    override fun initViews() {
        binding.topTitleBar.setTitle(resources.getString(R.string.bought_order_activity))
        binding.topTitleBar.setStatusBarHeight(true)
        binding.topTitleBar.setHeadBackgroundMode(0)
        showLoading()
        viewModel.getBoughtOrderData().observe(this) {
            hideLoading()
            // A result whose succ is false only hides the loading indicator and leaves the list
            // unchanged.
            if (it.succ){
                adapter.submitList(it.data)
            }
        }

        viewModel.getErrorData().observe(this){
            hideLoading()
        }

        binding.rvContent.layoutManager = LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false)
        binding.rvContent.adapter = adapter
    }


    companion object {
        /**
         * Launches this screen with no extras.
         */
        fun start() {
            ActivityUtils.startActivity(RealBoughtOrderActivity::class.java)
        }

    }
}
