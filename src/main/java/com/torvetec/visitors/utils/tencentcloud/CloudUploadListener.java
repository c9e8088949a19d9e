/*
 * Callback pair through which an upload reports its resulting URL or an error message.
 */
package com.torvetec.visitors.utils.tencentcloud;

public interface CloudUploadListener {

    void onComplete(String url);

    void onFail(String errorMsg);

}
