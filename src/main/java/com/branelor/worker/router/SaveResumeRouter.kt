/*
 * Declares two argument-less resume actions: publishing and saving.
 */
package com.branelor.worker.router

interface SaveResumeRouter {

    fun publishResume()

    fun saveResume()
}
