/*
 * A non-cancellable dialog shows the given message with two buttons. Each button closes the dialog
 * and then calls the matching listener method.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torvafen.common.R

/** Says why a permission is needed before the system asks: confirm to go on, cancel to leave. */
class PermissionDialog(private val message: String, private val listener: Listener) : DialogFragment() {
    interface Listener {
        fun onConfirm()
        fun cancel()
    }

    init {
        // Back presses and outside taps do nothing, so the two buttons are the only way to close
        // it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvMes).text = message
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // A state-loss dismissal lets the click close the dialog even after the host activity
            // has saved its state.
            dismissAllowingStateLoss()
            listener.onConfirm()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismissAllowingStateLoss()
            listener.cancel()
        }
    }
}
