/*
 * A Retrofit converter that reads the whole response body into a String.
 */
package app.net.converter

import okhttp3.ResponseBody
import retrofit2.Converter

class StringResponseConverter : Converter<ResponseBody, String> {
    override fun convert(body: ResponseBody): String {
        return body.string()
    }
}
