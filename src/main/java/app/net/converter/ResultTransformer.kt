package app.net.converter

import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Applied first to every request: the call runs on the io scheduler and its result is delivered on
 * the main thread.
 */
object ResultTransformer {
    @JvmField
    val ioToMainThread = ObservableTransformer<Any, Any> { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
