/*
 * Checks, under Robolectric, that the app both declares and requests the permission named from its
 * package name plus ".permission.C2D_MESSAGE", and that the declaration has signature protection.
 * It then loads each listed Manifest class by reflection and requires every one to expose that
 * same string as its C2D_MESSAGE constant.
 */
package com.dorraro.ckc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageInfo;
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
    public void appDeclaresAndRequestsTheC2dMessagePermissionThatEveryManifestNames() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // With package name com.dorraro.ckc this gives com.dorraro.ckc.permission.C2D_MESSAGE.
        String name = context.getPackageName() + ".permission.C2D_MESSAGE";
        PackageManager packageManager = context.getPackageManager();

        // This throws NameNotFoundException if the permission is not declared, which fails the
        // test through the throws clause.
        PermissionInfo declared = packageManager.getPermissionInfo(name, 0);
        assertEquals("com.dorraro.ckc", declared.packageName);
        // Signature protection grants the permission only to apps signed with the same certificate
        // as the declaring package.
        assertEquals(PermissionInfo.PROTECTION_SIGNATURE, declared.getProtection());
        PackageInfo app = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
        // GET_PERMISSIONS is what fills requestedPermissions, so the lookup depends on that flag.
        assertTrue(Arrays.asList(app.requestedPermissions).contains(name));

        for (String manifest : new String[] {
                "com.dorraro.ckc.Manifest",
                "com.peltabex.android.Manifest",
                "com.peltabex.android.analytics.Manifest",
                "com.peltabex.android.googleadvertisingid.Manifest",
                "com.peltabex.android.googlepushservices.Manifest",
                "com.peltabex.android.managedvariables.Manifest",
                "com.peltabex.android.marketing.Manifest",
                "com.peltabex.android.marketplace.Manifest",
                "com.peltabex.android.mediation.Manifest",
                "com.peltabex.android.unitybinding.Manifest",
                "com.peltabex.unityplugin.Manifest"}) {
            // Static field on the nested class Manifest$permission, read with a null receiver; a
            // missing class or field throws and fails the test, and the manifest name is the
            // failure message.
            assertEquals(manifest, name,
                    Class.forName(manifest + "$permission").getField("C2D_MESSAGE").get(null));
        }
    }
}
