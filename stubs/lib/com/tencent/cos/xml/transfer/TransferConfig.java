// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferConfig): upload settings; here
// only the size of the pieces a file is streamed in (one progress step each).
package com.tencent.cos.xml.transfer;

public class TransferConfig {

    private final int bufferSize;

    private TransferConfig(Builder builder) {
        bufferSize = builder.bufferSize;
    }

    public int getBufferSize() {
        return bufferSize;
    }

    public static class Builder {
        private int bufferSize = 64 * 1024;

        public TransferConfig build() {
            return new TransferConfig(this);
        }
    }
}
