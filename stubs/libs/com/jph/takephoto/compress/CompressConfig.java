// Stand-in for TakePhoto's com.jph.takephoto.compress.CompressConfig: how far a picked image is
// scaled down (its longer side at most maxPixel) and whether its quality is lowered as well.
package com.jph.takephoto.compress;

public class CompressConfig {
    private int maxPixel;
    private boolean enableQualityCompress = true;

    private CompressConfig() {
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public boolean isEnableQualityCompress() {
        return enableQualityCompress;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public Builder enableQualityCompress(boolean enable) {
            config.enableQualityCompress = enable;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
