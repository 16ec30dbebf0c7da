package ui.permission

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log

/**
 * Opens this app's page in the phone maker's app store.
 */
class AppMarketHelper {

    /**
     * The store package for a phone brand (upper case), or "" when the brand has no known store.
     */
    fun getMarketPackage(brand: String): String {
        // Exact match only, so the brand must already be upper case: "Xiaomi" gives "".
        return when (brand) {
            "HUAWEI", "HONOR" -> "com.huawei.appmarket"
            "XIAOMI", "REDMI" -> "com.xiaomi.market"
            "OPPO", "ONEPLUS", "REALME" -> "com.heytap.market"
            "VIVO" -> "com.bbk.appstore"
            "MEIZU" -> "com.meizu.mstore"
            "SAMSUNG" -> "com.sec.android.app.samsungapps"
            else -> ""
        }
    }

    /**
     * Opens market://details for the package in the given store; false when that fails.
     */
    fun openMarket(context: Context, packageName: String, marketPackage: String?): Boolean {
        return try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
            if (!marketPackage.isNullOrEmpty()) {
                intent.setPackage(marketPackage)
            }
            // Needed because the context need not be an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
            true
        } catch (e: Exception) {
            Log.e("MarketTools", e.message ?: "", e)
            false
        }
    }

    companion object {
        @JvmField
        var instance: AppMarketHelper? = null
    }
}
