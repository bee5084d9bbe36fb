package com.ly.tool.bean

/**
 * Posted on EventBus after a successful login.
 */
class LoginSucceedEvent
