// Stand-in for Tencent COS (com.tencent.cos.xml.exception.CosXmlServiceException): the storage
// server answered an upload with an HTTP error status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    public CosXmlServiceException(int statusCode, String body) {
        super("HTTP " + statusCode + (body == null || body.isEmpty() ? "" : ": " + body));
    }
}
