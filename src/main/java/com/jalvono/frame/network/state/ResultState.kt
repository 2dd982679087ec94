package com.jalvono.frame.network.state

/**
 * 请求结果过滤类，用于判断请求结果是失败还是成功
 */
class ResultState(var isSuccess: Boolean = true)
