/*
 * Requests read and write external storage through PermissionX and runs a callback once both are
 * held. ensureStoragePermission runs the callback at once when both are already granted. Otherwise
 * it shows PermissionDialog on the UI thread, where confirm leads through PermissionDialogCallback
 * and requestAndGrant to requestStoragePermission, and cancel finishes the activity. The request
 * offers a settings dialog for permanently denied permissions and calls granted only when all are
 * allowed.
 */
package app.common;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.torvafen.common.R;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import dialog.PermissionDialog;
import dialog.PermissionRationaleDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;

public final class PermissionHelper {
    public static final PermissionHelper INSTANCE = new PermissionHelper();

    public final void ensureStoragePermission(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(granted, "granted");

        // Both permissions must be held, and one alone counts as not granted.
        if (PermissionX
                .isGranted(
                        fragmentActivity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && PermissionX.isGranted(
                fragmentActivity,
                Manifest.permission.READ_EXTERNAL_STORAGE
        )
        ) {
            granted.invoke();
        } else {
            // The dialog is added inside runOnUiThread because fragment transactions must run on
            // the main thread, so this method can be called from any thread.
            fragmentActivity.runOnUiThread(() -> showPermissionDialog(fragmentActivity, granted));
        }
    }

    public static final void showPermissionDialog(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(granted, "granted");
        try {
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            String string = fragmentActivity.getString(R.string.permission_store);
            beginTransaction.add(new PermissionDialog(string, new PermissionDialogCallback(fragmentActivity, granted)), "PermissionDialog");
            // commitAllowingStateLoss adds the dialog even after the activity has saved its state,
            // where commit would throw, though the dialog may then be lost on restore.
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            // Any failure while adding the dialog is only logged, and granted is never called.
            DebugLog.instance.logError(e.getMessage());
        }
    }

    public final void requestStoragePermission(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        List<String> permissions = CollectionsKt.arrayListOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        // onForwardToSettings fires for permissions the user has denied permanently.
        PermissionX.init(fragmentActivity).permissions(permissions).onForwardToSettings((scope, deniedList) -> {
            buildDeniedDialog(fragmentActivity, scope, deniedList);
        }).request((allGranted, grantedList, deniedList) -> {
            onPermissionResult(granted, allGranted, grantedList, deniedList);
        });
    }


    public static final void requestAndGrant(PermissionHelper helper, FragmentActivity fragmentActivity,
                                             Function0<Unit> granted) {
        helper.requestStoragePermission(fragmentActivity, granted);
    }

    public static final void onPermissionResult(Function0 granted, boolean allGranted,
                                                List grantedList, List deniedList) {
        Intrinsics.checkNotNullParameter(granted, "granted");
        Intrinsics.checkNotNullParameter(grantedList, "grantedList");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        // When any permission is denied nothing is called, so the caller gets no signal of the
        // refusal.
        if (allGranted) {
            granted.invoke();
        }
    }

    public static final void buildDeniedDialog(FragmentActivity fragmentActivity,
                                               ForwardScope scope, List deniedList) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        String string = fragmentActivity.getString(R.string.permission_store_self);
        // The rationale dialog lists the denied permissions, and confirming it makes PermissionX
        // open the app's settings page.
        scope.showForwardToSettingsDialog(new PermissionRationaleDialog(string, deniedList));
    }
}
