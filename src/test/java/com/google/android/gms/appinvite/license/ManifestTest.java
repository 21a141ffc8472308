/*
 * Verifies that the app manifest both declares and requests the C2D_MESSAGE permission, and that
 * the license Manifest constant matches it. The constant is first checked against the package
 * name, then used to look up the declaration and the requested list.
 */
package com.google.android.gms.appinvite.license;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void appDeclaresAndRequestsC2dMessage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        // The name is derived from the package, so for package "a.b" the constant must be
        // "a.b.permission.C2D_MESSAGE".
        assertEquals(context.getPackageName() + ".permission.C2D_MESSAGE", Manifest.permission.C2D_MESSAGE);

        PermissionInfo info = pm.getPermissionInfo(Manifest.permission.C2D_MESSAGE, 0);
        assertEquals(context.getPackageName(), info.packageName);
        // getProtection returns only the base level with the flag bits masked out, so extra flags
        // in protectionLevel do not break this check.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());

        String[] requested = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS)
                .requestedPermissions;
        assertTrue(Arrays.asList(requested).contains(Manifest.permission.C2D_MESSAGE));
    }
}
