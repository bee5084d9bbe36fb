/*
 * Stand-in for the media SDK's com.mediasdk.handler.HandlerProxy. It is not the SDK: nothing of it
 * is called.
 */
package com.mediasdk.handler;

public class HandlerProxy {
}
