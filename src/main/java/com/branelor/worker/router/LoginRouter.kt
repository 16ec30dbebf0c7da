package com.branelor.worker.router

/**
 * Description: 登录拦截的接口，当有需求需要登录才能操作时需要调用该接口进行拦截
 */
interface LoginRouter {
    /**
     * 去登录
     */
    fun login()

    /**
     * 退出登录
     */
    fun logout()
}
