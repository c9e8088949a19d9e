// Stand-in for Tencent COS (com.tencent.cos.xml.exception.CosXmlClientException): an upload
// failed on this side (no file, no token, network error).
package com.tencent.cos.xml.exception;

public class CosXmlClientException extends Exception {

    public CosXmlClientException(String message, Throwable cause) {
        super(message, cause);
    }
}
