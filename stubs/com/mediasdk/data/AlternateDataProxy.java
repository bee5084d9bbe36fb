/*
 * Stand-in for the media SDK's com.mediasdk.data.AlternateDataProxy, the alternate kind of
 * DataProxy. It is not the SDK.
 */
package com.mediasdk.data;

public interface AlternateDataProxy extends DataProxy {
}
