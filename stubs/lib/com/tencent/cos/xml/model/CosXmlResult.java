// Stand-in for Tencent COS (com.tencent.cos.xml.model.CosXmlResult): a finished upload;
// accessUrl is where the stored object is served.
package com.tencent.cos.xml.model;

public class CosXmlResult {

    public String accessUrl;

    public CosXmlResult(String accessUrl) {
        this.accessUrl = accessUrl;
    }
}
