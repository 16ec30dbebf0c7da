/*
 * Declares a callback that receives an activity result's request code, result code and optional
 * Intent.
 */
package app.mvvm

import android.content.Intent

interface ActivityResultListener {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
