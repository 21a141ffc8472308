/*
 * Prints, for each of the three R tables, the app_name string and the fully qualified name of
 * app_banner, then looks up the C2D_MESSAGE permission named by the license Manifest. It serves as
 * a runnable example of reading the tables, run on its own with the Maven command in the class
 * comment. Output goes to stdout and nothing is asserted.
 */
package com.google.android.gms.appinvite;

import android.content.Context;
import android.content.pm.PermissionInfo;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** An example caller of the tables, as library code uses them: mvn -q test -Dtest=ResourcesExample */
@RunWith(RobolectricTestRunner.class)
public class ResourcesExample {

    @Test
    public void print() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Resources res = context.getResources();
        print(res, "com.android.vending.billing.R",
                com.android.vending.billing.R.string.app_name, com.android.vending.billing.R.drawable.app_banner);
        print(res, "com.google.android.gms.appinvite.R",
                R.string.app_name, R.drawable.app_banner);
        print(res, "com.google.android.gms.appinvite.license.R",
                com.google.android.gms.appinvite.license.R.string.app_name,
                com.google.android.gms.appinvite.license.R.drawable.app_banner);

        // getPermissionInfo throws NameNotFoundException if the manifest does not declare this
        // permission, which fails the test.
        String name = com.google.android.gms.appinvite.license.Manifest.permission.C2D_MESSAGE;
        PermissionInfo info = context.getPackageManager().getPermissionInfo(name, 0);
        System.out.println(name + ": package " + info.packageName + ", protection "
                + PermissionInfo.protectionToString(info.protectionLevel));
    }

    /**
     * getString throws Resources.NotFoundException for an unknown id, while getResourceName
     * returns the "package:type/entry" form, showing which package the banner id resolves to.
     */
    private static void print(Resources res, String table, int appName, int appBanner) {
        System.out.println(table + ": app_name = " + res.getString(appName)
                + ", app_banner = " + res.getResourceName(appBanner));
    }
}
