/*
 * Shows mediation feed ads as text rows, one per ad, each holding only the ad's title. Each row is
 * a TextView built in code at full width and wrapped height rather than inflated from a layout.
 */
package adapter

import android.content.Context
import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd

/** The loaded feed ads, one row each, in the order the mediation returned them. */
class NativeAdAdapter(private val context: Context, private val ads: List<GMNativeAd>) :
    RecyclerView.Adapter<NativeAdAdapter.AdHolder>() {

    class AdHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdHolder {
        val view = TextView(context)
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        /**
         * Padding is in raw pixels, not dp, so these 16s give smaller gaps on denser screens.
         */
        view.setPadding(16, 16, 16, 16)
        view.setTextColor(Color.DKGRAY)
        return AdHolder(view)
    }

    override fun onBindViewHolder(holder: AdHolder, position: Int) {
        holder.title.text = ads[position].title
    }

    override fun getItemCount() = ads.size
}
