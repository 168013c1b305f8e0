/*
 * Handles the storage permission explanation dialog. Confirming starts the storage permission
 * request, which runs granted only if every permission is allowed, and cancelling finishes the
 * host activity.
 */
package app.common;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import dialog.PermissionDialog;
import kotlin.jvm.functions.Function0;

public final class PermissionDialogCallback implements PermissionDialog.Listener {
    public final FragmentActivity activity;
    public final Function0<Unit> granted;

    public PermissionDialogCallback(FragmentActivity activity, Function0<Unit> granted) {
        this.activity = activity;
        this.granted = granted;
    }

    @Override
    public void onConfirm() {
        PermissionHelper.requestAndGrant(PermissionHelper.INSTANCE, activity, granted);
    }

    @Override
    public void cancel() {
        activity.finish();
    }
}
