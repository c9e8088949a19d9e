// Stand-in for Tencent COS (com.tencent.cos.xml.exception.CosXmlServiceException): the storage
// server answered an upload with an HTTP error status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {

    private final int statusCode;
    private final String body;

    public CosXmlServiceException(int statusCode, String body) {
        super("HTTP " + statusCode + (body == null || body.isEmpty() ? "" : ": " + body));
        this.statusCode = statusCode;
        this.body = body;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getBody() {
        return body;
    }
}
