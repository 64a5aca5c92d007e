// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.TTAdManager (not served). A plain stand-in,
// not a rebuild: no network, no real ads; it shows plain placeholders and calls back on the main thread.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
