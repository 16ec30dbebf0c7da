/*
 * Holds one lazily created Gson shared by all callers and a parse helper that logs and returns
 * null on malformed JSON instead of throwing.
 */
package app.cookie

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException

object JsonUtil {

    val gsonLazy: Lazy<Gson> =
        lazy(GsonFactory.instance)

    @JvmStatic
    val gson: Gson
        get() = gsonLazy.value

    @JvmStatic
    fun <T> fromJson(json: String, clazz: Class<T>): T? {
        return try {
            gson.fromJson(json, clazz)
        } catch (e: JsonSyntaxException) {
            // Only JsonSyntaxException is caught, so any other exception from Gson still reaches
            // the caller.
            Log.i("JsonUtil", "解析json数据时出现异常\njson = $json", e)
            null
        }

    }

    private class GsonFactory : () -> Gson {
        companion object {
            val instance = GsonFactory()
        }

        override fun invoke(): Gson {
            return Gson()
        }
    }


}
