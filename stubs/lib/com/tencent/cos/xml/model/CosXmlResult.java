// Stand-in for Tencent COS (com.tencent.cos.xml.model.CosXmlResult): a finished upload;
// accessUrl is where the stored object is served.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public int httpCode;
    public String accessUrl;

    public CosXmlResult(int httpCode, String accessUrl) {
        this.httpCode = httpCode;
        this.accessUrl = accessUrl;
    }
}
