/*
 * Holds at most one LoadingDialog for the whole process, or null.
 */
package app.dialog

object LoadingDialogHolder {
    var current: LoadingDialog? = null
}
