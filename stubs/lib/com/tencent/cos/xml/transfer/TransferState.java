// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferState): the stages an upload
// task reports.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING,
    IN_PROGRESS,
    COMPLETED,
    FAILED
}
