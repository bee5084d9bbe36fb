package com.dravetix.beidou.eventbus

/**
 * Posted on EventBus after logging out or deleting the account.
 */
class ExitLoginEventBus
