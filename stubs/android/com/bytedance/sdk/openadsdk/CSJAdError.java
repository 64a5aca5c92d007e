// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.CSJAdError (not served). A plain stand-in,
// not a rebuild: no network, no real ads; it shows plain placeholders and calls back on the main thread.
package com.bytedance.sdk.openadsdk;

public class CSJAdError {
}
