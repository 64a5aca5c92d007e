// Stand-in for the Pangle (CSJ) ad SDK class com.bytedance.sdk.openadsdk.AdSlot (not served). A plain stand-in,
// not a rebuild: no network, no real ads; it shows plain placeholders and calls back on the main thread.
package com.bytedance.sdk.openadsdk;

/** Of the slot's settings the stand-in reads only the ad count. */
public class AdSlot {
    private final int adCount;

    private AdSlot(Builder builder) {
        adCount = builder.adCount;
    }

    public int getAdCount() {
        return adCount;
    }

    public static class Builder {
        private int adCount = 1;

        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        /**
         * Ignored here; the real SDK picks the ad slot by it.
         */
        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
