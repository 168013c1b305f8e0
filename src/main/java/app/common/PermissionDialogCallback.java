package app.common;

import androidx.fragment.app.FragmentActivity;

import core.EventHolder;
import dialog.PermissionDialog;
import functions.Callback;

public final class PermissionDialogCallback implements PermissionDialog.Listener {
    public final FragmentActivity activity;
    public final Callback<EventHolder> granted;

    public PermissionDialogCallback(FragmentActivity activity, Callback<EventHolder> granted) {
        this.activity = activity;
        this.granted = granted;
    }

    @Override
    public void onConfirm() {
        PermissionHelper.requestAndGrant(PermissionHelper.INSTANCE, activity, granted);
    }

    @Override
    public void cancel() {
        // Declining the rationale closes the whole activity, not just the dialog.
        activity.finish();
    }
}
