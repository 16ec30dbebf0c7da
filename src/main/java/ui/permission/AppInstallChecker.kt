package ui.permission

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether an app with the given package name is installed.
 */
object AppInstallChecker {

    @JvmStatic
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            // Flags 0 fetch the bare info: only existence matters. An unknown name throws
            // NameNotFoundException, which means not installed.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }
}
