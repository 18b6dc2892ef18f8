/*
 * Collects dialog texts, options and a permission list for a runtime permission request. start
 * then launches TedPermissionActivity with these values as intent extras and hands it the
 * listener. Setters return the builder so calls can be chained. start first requires a listener
 * and a non-empty permission array, and after launching it records the request through
 * BuildFlags.markRequested.
 */
package app.permission;

import android.content.Context;
import android.content.Intent;

import com.gun0912.tedpermission.TedPermissionActivity;
import com.gun0912.tedpermission.provider.TedPermissionProvider;

import app.util.ObjectUtils;

public abstract class PermissionRequestBuilder {
    /**
     * Read from TedPermissionProvider when the builder is constructed. The field initializers
     * below call getString on it, so it must stay declared first (Java runs field initializers in
     * order), and a null provider context makes construction throw NullPointerException.
     */
    private final Context context = TedPermissionProvider.context;

    private CharSequence rationaleTitle;
    private CharSequence rationaleMessage;
    private CharSequence denyTitle;
    private CharSequence denyMessage;
    private boolean settingButton = true;
    private CharSequence settingButtonText;
    private CharSequence deniedDialogCloseText = context.getString(TedPermissionStrings.tedpermission_close);
    private CharSequence rationaleConfirmText = context.getString(TedPermissionStrings.tedpermission_confirm);
    /**
     * -1 equals ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
     */
    private int screenOrientation = -1;
    private String[] permissions;
    private PermissionListener permissionListener;

    /**
     * getText keeps styled spans, whereas getString would flatten them to plain text.
     */
    private CharSequence resolveText(int id) {
        return context.getText(id);
    }

    protected void start() {
        if (permissionListener == null) {
            throw new IllegalArgumentException("You must setPermissionListener() on TedPermission");
        }

        // Rejects both a null array and a zero-length one before any activity is launched.
        if (ObjectUtils.isEmpty(permissions)) {
            throw new IllegalArgumentException("You must setPermissions() on TedPermission");
        }

        Intent intent = new Intent(context, TedPermissionActivity.class);
        intent.putExtra("permissions", permissions);
        // Fields left unset are sent as null extras.
        intent.putExtra("rationale_title", rationaleTitle);
        intent.putExtra("rationale_message", rationaleMessage);
        intent.putExtra("deny_title", denyTitle);
        intent.putExtra("deny_message", denyMessage);
        intent.putExtra("package_name", context.getPackageName());
        intent.putExtra("setting_button", settingButton);
        intent.putExtra("denied_dialog_close_text", deniedDialogCloseText);
        intent.putExtra("rationale_confirm_text", rationaleConfirmText);
        intent.putExtra("setting_button_text", settingButtonText);
        intent.putExtra("screen_orientation", screenOrientation);
        // NEW_TASK is needed because the context need not be an Activity. NO_USER_ACTION keeps the
        // current activity from receiving onUserLeaveHint.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_USER_ACTION);
        // The listener is handed over through this call rather than as an extra, since intent
        // extras carry only parcelable or serializable values.
        TedPermissionActivity.startActivity(context, intent, permissionListener);

        // Runs right after the launch, before the user has answered.
        BuildFlags.markRequested(permissions);
    }

    public PermissionRequestBuilder setDenyMessage(int id) {
        return setDenyMessage(resolveText(id));
    }

    public PermissionRequestBuilder setDenyMessage(CharSequence denyMessage) {
        this.denyMessage = denyMessage;
        return this;
    }


    public PermissionRequestBuilder setPermissionListener(PermissionListener permissionListener) {
        this.permissionListener = permissionListener;
        return this;
    }


    public PermissionRequestBuilder setPermissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

}
