package app.common;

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

    /**
     * Calls granted at once when both storage permissions are held. Otherwise a rationale dialog
     * is shown on the UI thread first.
     */
    public final void ensureStoragePermission(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        Intrinsics.checkNotNullParameter(granted, "granted");

        if (PermissionX
                .isGranted(
                        fragmentActivity,
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                && PermissionX.isGranted(
                fragmentActivity,
                "android.permission.READ_EXTERNAL_STORAGE"
        )
        ) {
            granted.invoke();
        } else {
            fragmentActivity.runOnUiThread(() -> showPermissionDialog(fragmentActivity, granted));
        }
    }

    public static final void showPermissionDialog(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        Intrinsics.checkNotNullParameter(fragmentActivity, "$fragmentActivity");
        Intrinsics.checkNotNullParameter(granted, "$granted");
        try {
            // commitAllowingStateLoss lets the dialog be added after onSaveInstanceState without
            // throwing. Any failure is only logged, and granted is then never called.
            FragmentTransaction beginTransaction = fragmentActivity.getSupportFragmentManager().beginTransaction();
            Intrinsics.checkNotNullExpressionValue(beginTransaction, "fragmentActivity.support…anager.beginTransaction()");
            String string = fragmentActivity.getString(R.string.permission_store);
            Intrinsics.checkNotNullExpressionValue(string, "fragmentActivity.getStri….string.permission_store)");
            beginTransaction.add(new PermissionDialog(string, new PermissionDialogCallback(fragmentActivity, granted)), "PermissionDialog");
            beginTransaction.commitAllowingStateLoss();
        } catch (Exception e) {
            DebugLog.instance.logError(e.getMessage());
        }
    }

    /**
     * Asks for write and read storage together. Denials that need the settings screen are routed
     * to buildDeniedDialog.
     */
    public final void requestStoragePermission(FragmentActivity fragmentActivity, Function0<Unit> granted) {
        List<String> permissions = CollectionsKt.arrayListOf("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE");
        PermissionX.init(fragmentActivity).permissions(permissions).onForwardToSettings(($this$permissions, deniedList) -> {
            buildDeniedDialog(fragmentActivity, $this$permissions, deniedList);
        }).request((allGranted, grantedList, deniedList) -> {
            onPermissionResult(granted, allGranted, grantedList, deniedList);
        });
    }


    public static final void requestAndGrant(PermissionHelper helper, FragmentActivity $fragmentActivity,
                                             Function0<Unit> $granted) {
        helper.requestStoragePermission($fragmentActivity, $granted);
    }

    public static final void onPermissionResult(Function0 $granted, boolean allGranted,
                                                List grantedList, List deniedList2) {
        Intrinsics.checkNotNullParameter($granted, "$granted");
        Intrinsics.checkNotNullParameter(grantedList, "grantedList");
        Intrinsics.checkNotNullParameter(deniedList2, "deniedList");
        // granted runs only when every permission was granted; a partial grant does nothing.
        if (allGranted) {
            $granted.invoke();
        }
    }

    public static final void buildDeniedDialog(FragmentActivity $fragmentActivity,
                                               ForwardScope $this$permissions, List deniedList) {
        Intrinsics.checkNotNullParameter($fragmentActivity, "$fragmentActivity");
        Intrinsics.checkNotNullParameter($this$permissions, "scope");
        Intrinsics.checkNotNullParameter(deniedList, "deniedList");
        String string = $fragmentActivity.getString(R.string.permission_store_self);
        Intrinsics.checkNotNullExpressionValue(string, "fragmentActivity.getStri…ng.permission_store_self)");
        // Names the denied permissions in a dialog that sends the user to app settings.
        $this$permissions.showForwardToSettingsDialog(new PermissionRationaleDialog(string, deniedList));
    }
}
