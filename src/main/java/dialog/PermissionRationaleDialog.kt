/*
 * A rationale dialog for the PermissionX library. It shows the message and exposes its two buttons
 * and the permission list, and the library wires up the clicks and acts on them.
 */
package dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.permissionx.guolindev.dialog.RationaleDialogFragment
import com.torvafen.common.R

/** After a permanent denial: names the permissions and offers the app's settings page. */
class PermissionRationaleDialog(private val message: String, private val permissions: List<String>) : RationaleDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_permission, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<TextView>(R.id.tvMes).text = message
    }

    /**
     * The buttons are read from the inflated view, and requireView throws if these are called
     * before onCreateView has returned.
     */
    override fun getPositiveButton(): View = requireView().findViewById(R.id.tv_agree)

    override fun getNegativeButton(): View? = requireView().findViewById(R.id.tv_cancel)

    override fun getPermissionsToRequest(): List<String> = permissions
}
