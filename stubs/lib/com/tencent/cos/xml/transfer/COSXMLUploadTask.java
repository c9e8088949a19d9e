// Stand-in for Tencent COS (com.tencent.cos.xml.transfer.COSXMLUploadTask): one upload, run on
// a background thread. It gets the session token, then sends the file by HTTP PUT to
// <scheme://host:port of the token URL>/cos/<bucket><cosPath> with the header
// "x-cos-security-token: <token>". A 2xx answer is success and the object's accessUrl is that
// same URL; other statuses fail with CosXmlServiceException, local and network errors with
// CosXmlClientException. State, progress and result reach the listeners on the main thread.
package com.tencent.cos.xml.transfer;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Unlike the real task, this one has no pause, resume or cancel methods; once start runs, the
 * upload goes on to success or failure.
 */
public class COSXMLUploadTask {

    private static final String TAG = "COSXMLUploadTask";

    private final CosXmlService service;
    private final TransferConfig config;
    private final CosXmlRequest request;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private volatile TransferStateListener stateListener;
    private volatile CosXmlProgressListener progressListener;
    private volatile CosXmlResultListener resultListener;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.config = config;
        this.request = new CosXmlRequest(bucket, cosPath, srcPath);
    }

    public void setTransferStateListener(TransferStateListener listener) {
        stateListener = listener;
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        resultListener = listener;
    }

    void start() {
        Thread worker = new Thread(new Runnable() {
            @Override
            public void run() {
                runUpload();
            }
        }, "cos-upload");
        worker.setDaemon(true);
        worker.start();
    }

    private void runUpload() {
        postState(TransferState.WAITING);
        File file = new File(request.getSrcPath() == null ? "" : request.getSrcPath());
        if (!file.isFile()) {
            failClient("file not found: " + request.getSrcPath(), null);
            return;
        }
        String token;
        try {
            token = service.getCredentialProvider().getSessionToken();
        } catch (IOException | RuntimeException e) {
            failClient("cannot get session credentials: " + e.getMessage(), e);
            return;
        }
        URL target;
        try {
            URL tokenUrl = service.getCredentialProvider().getRequestUrl();
            // The real SDK sends to the bucket's endpoint for the configured region and signs the
            // request with the session credentials. Here the host comes from the token URL, the
            // region shows up only in the debug log, and only the session token header is sent.
            target = new URL(tokenUrl.getProtocol(), tokenUrl.getHost(), tokenUrl.getPort(),
                    "/cos/" + request.getBucket() + request.getCosPath());
        } catch (IOException e) {
            failClient("bad upload url: " + e.getMessage(), e);
            return;
        }
        debug("PUT " + target + " (" + file.length() + " bytes, region "
                + (service.getConfig() == null ? "?" : service.getConfig().getRegion()) + ")");
        postState(TransferState.IN_PROGRESS);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) target.openConnection();
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("x-cos-security-token", token);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            final long total = file.length();
            conn.setFixedLengthStreamingMode(total);
            postProgress(0, total);
            long sent = 0;
            // The whole file goes up in one PUT. The real task switches to a multipart upload for
            // large files according to its TransferConfig, whereas here the config only sets the
            // copy buffer size.
            byte[] buf = new byte[config.getBufferSize()];
            try (InputStream in = new FileInputStream(file); OutputStream out = conn.getOutputStream()) {
                int n;
                while ((n = in.read(buf)) != -1) {
                    out.write(buf, 0, n);
                    sent += n;
                    postProgress(sent, total);
                }
            }
            int code = conn.getResponseCode();
            if (code >= 200 && code < 300) {
                readAll(conn.getInputStream());
                debug("uploaded " + target);
                final CosXmlResult result = new CosXmlResult(target.toString());
                postState(TransferState.COMPLETED);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CosXmlResultListener l = resultListener;
                        if (l != null) {
                            l.onSuccess(request, result);
                        }
                    }
                });
            } else {
                String body = readAll(conn.getErrorStream());
                final CosXmlServiceException e = new CosXmlServiceException(code, body);
                debug("upload failed: " + e.getMessage());
                postState(TransferState.FAILED);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        CosXmlResultListener l = resultListener;
                        if (l != null) {
                            l.onFail(request, null, e);
                        }
                    }
                });
            }
        } catch (IOException e) {
            failClient("upload failed: " + e.getMessage(), e);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void failClient(String message, Throwable cause) {
        final CosXmlClientException e = new CosXmlClientException(message, cause);
        debug(message);
        postState(TransferState.FAILED);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CosXmlResultListener l = resultListener;
                if (l != null) {
                    l.onFail(request, e, null);
                }
            }
        });
    }

    private void postState(final TransferState state) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                TransferStateListener l = stateListener;
                if (l != null) {
                    l.onStateChanged(state);
                }
            }
        });
    }

    private void postProgress(final long complete, final long target) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                CosXmlProgressListener l = progressListener;
                if (l != null) {
                    l.onProgress(complete, target);
                }
            }
        });
    }

    private void debug(String message) {
        if (service.getConfig() != null && service.getConfig().isDebuggable()) {
            Log.d(TAG, message);
        }
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = input.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
