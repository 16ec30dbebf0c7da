package app.net.converter

import com.google.gson.Gson
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Type

/**
 * Response bodies declared as String are read as text; every other type is parsed by the given Gson.
 */
class JsonConverterFactory(val gson: Gson) : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *>? {
        // Only the exact String class matches; any other Type, including generic ones, goes to
        // Gson.
        if (type == String::class.java) {
            return StringResponseConverter()
        }
        return GsonConverterFactory.create(gson).responseBodyConverter(type, annotations, retrofit)
    }
}
