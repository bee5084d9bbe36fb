package com.ly.tool.net.eventbus

/**
 * Posted on EventBus once a paid order's features are stored.
 */
class PaySucceedEventBus
