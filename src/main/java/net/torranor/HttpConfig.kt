/*
 * Global holder for an HTTP cache name and a shared OkHttpClient, both reassignable.
 */
package net.torranor

import okhttp3.OkHttpClient

object HttpConfig {

    var cacheName = "_http_cache"

    var client: OkHttpClient? = null
}
