// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.TransferManager): starts upload tasks
// on a CosXmlService.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {

    private final CosXmlService service;
    private final TransferConfig config;

    public TransferManager(CosXmlService service, TransferConfig config) {
        this.service = service;
        this.config = config == null ? new TransferConfig.Builder().build() : config;
    }

    /**
     * Starts uploading srcPath as object cosPath of bucket and returns the running task; set its
     * listeners right away (events reach them on the main thread). uploadId is not used: every
     * upload is sent whole.
     */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, config, bucket, cosPath, srcPath);
        task.start();
        return task;
    }
}
