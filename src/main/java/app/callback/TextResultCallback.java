/*
 * Declares a one-method callback that receives a single string result.
 */
package app.callback;

public interface TextResultCallback {
    void onResult(String result);


}
