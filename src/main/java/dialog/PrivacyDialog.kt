/*
 * A consent dialog with agree and decline buttons; each button dismisses the dialog before calling
 * its listener method.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torvafen.chunshui.R

/** The consent dialog on first start: agree or decline, nothing else closes it. */
class PrivacyDialog(private val listener: Listener) : DialogFragment() {
    interface Listener {
        fun onAgree()
        fun cancel()
    }

    init {
        // Back presses and outside taps are ignored, so the two buttons are the only way to close
        // it.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_splash, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.tv_agree).setOnClickListener {
            // A plain dismiss, unlike a state-loss dismissal, throws if the host has already saved
            // its state.
            dismiss()
            listener.onAgree()
        }
        view.findViewById<View>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            listener.cancel()
        }
    }
}
