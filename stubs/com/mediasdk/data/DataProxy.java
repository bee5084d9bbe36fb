/*
 * Stand-in for the media SDK's com.mediasdk.data.DataProxy. It is not the SDK: the Loader asks it
 * for the content to deliver, and null means it has nothing.
 */
package com.mediasdk.data;

import com.lorradex.player.ContentInfo;

public interface DataProxy {

    ContentInfo fetch();
}
