/*
 * Receives the outcome of a permission request: either all permissions were granted, or the denied
 * ones are listed.
 */
package app.permission;

import java.util.List;

public interface PermissionListener {
    void onPermissionGranted();

    void onPermissionDenied(List<String> deniedPermissions);
}
