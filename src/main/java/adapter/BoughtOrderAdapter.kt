/*
 * Binds each purchase record from the backend's order list into a card of the
 * item_real_mine_bought_order layout. BaseQuickAdapter calls onCreateViewHolder to inflate a card,
 * and OrderHolder looks up the card's four text views once, so onBindViewHolder only copies the
 * record's fields into them.
 */
package adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.torvafen.app_real.R
import com.torvafen.common.model.BoughtOrderModel

/** One card per order: what was bought, for how much, when and how it was paid. */
class BoughtOrderAdapter(items: List<BoughtOrderModel>) :
    BaseQuickAdapter<BoughtOrderModel, BoughtOrderAdapter.OrderHolder>(items) {

    class OrderHolder(view: View) : RecyclerView.ViewHolder(view) {
        val amount: TextView = view.findViewById(R.id.tv_real_amount)
        val amountTip: TextView = view.findViewById(R.id.tv_real_amount_tip)
        val payDate: TextView = view.findViewById(R.id.tv_real_pay_date)
        val payType: TextView = view.findViewById(R.id.tv_real_pay_type_title)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int) =
        OrderHolder(LayoutInflater.from(context).inflate(R.layout.item_real_mine_bought_order, parent, false))

    override fun onBindViewHolder(holder: OrderHolder, position: Int, item: BoughtOrderModel?) {
        // BaseQuickAdapter passes a nullable item; with null, the card keeps the texts from its
        // previous binding because nothing is cleared.
        if (item == null) return
        holder.amount.text = item.price
        holder.amountTip.text = item.skuName
        holder.payDate.text = item.createTime
        holder.payType.text = item.payChannel
    }
}
