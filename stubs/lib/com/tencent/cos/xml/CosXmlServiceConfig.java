// Stand-in for Tencent COS (com.tencent.cos.xml.CosXmlServiceConfig): region and the debug-log
// switch of a CosXmlService (the app id is not needed).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {

    private final String region;
    private final boolean debuggable;

    private CosXmlServiceConfig(Builder builder) {
        region = builder.region;
        debuggable = builder.debuggable;
    }

    public String getRegion() {
        return region;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static class Builder {
        private String region;
        private boolean debuggable;

        public Builder setAppidAndRegion(String appid, String region) {
            this.region = region;
            return this;
        }

        /** Logs each upload step when true. */
        public Builder setDebuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public CosXmlServiceConfig builder() {
            return new CosXmlServiceConfig(this);
        }
    }
}
