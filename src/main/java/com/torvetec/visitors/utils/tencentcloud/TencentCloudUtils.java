/*
 * Uploads local image, audio and video files to a Tencent Cloud COS bucket under a random object
 * name and reports the outcome through a CloudUploadListener. Each upload entry first calls
 * checkSecret, which rebuilds the COS service and transfer manager with a session credential
 * provider once more than 15 minutes have passed since the last rebuild. The first upload always
 * rebuilds because memTime starts at zero. init must be called with a Context before the first
 * upload, since the service is created with that stored context. All state is static and shared by
 * every caller.
 */
package com.torvetec.visitors.utils.tencentcloud;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.CosXmlServiceConfig;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.transfer.COSXMLUploadTask;
import com.tencent.cos.xml.transfer.TransferConfig;
import com.tencent.cos.xml.transfer.TransferManager;
import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;
import com.tencent.qcloud.core.auth.SessionCredentialProvider;
import com.tencent.qcloud.core.http.HttpRequest;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.UUID;

import me.goldze.mvvmhabit.utils.KLog;

public class TencentCloudUtils {

    private static CosXmlService cosXmlService;
    private static TransferManager transferManager;
    private static CloudUploadListener cloudUploadListener;

    /**
     * Endpoint for temporary upload credentials; checkSecret appends a type and a random token as
     * query parameters.
     */
    private static String tokenUrl = "https://api.sample-visitors.example/user/file/get-upload-chat-file-token";
    /**
     * Time in milliseconds of the last service rebuild; zero until the first upload.
     */
    private static long memTime;

    private static String appid = "YOUR_APP_ID";
    private static String region = "ap-shanghai";
    private static String bucket = "example-bucket";
    /**
     * Stored by init and handed to CosXmlService, so it must be set before any upload.
     */
    private static Context mContent;

    public static void init(Context context) {
        mContent = context;
    }

    public static void uploadImg(String filePath, CloudUploadListener listener) {
        //每15分钟refresh一次获取新的密钥
        checkSecret("img");
        // The listener goes into a shared field, and upload copies it into a local before
        // starting, so a later upload replacing the field does not redirect this task's callbacks.
        cloudUploadListener = listener;
        String suffix = FileUtils.getFileExtension(filePath);
        // A UUID without hyphens gives 32 hex characters, so each upload gets its own object key;
        // "/sdcard/a.jpg" becomes "/trim/chat/img/<32 hex>.jpg".
        String fileName = UUID.randomUUID().toString().replaceAll("-", "");
        String cosPath = "/trim/chat/img/" + fileName + "." + suffix;
        upload(cosPath, filePath);
    }

    /**
     * Same steps as uploadImg, but requests credentials with type "audio" and stores under the
     * audio folder.
     */
    public static void uploadAudio(String filePath, CloudUploadListener listener) {
        checkSecret("audio");
        cloudUploadListener = listener;
        String suffix = FileUtils.getFileExtension(filePath);
        String fileName = UUID.randomUUID().toString().replaceAll("-", "");
        String cosPath = "/trim/chat/audio/" + fileName + "." + suffix;
        upload(cosPath, filePath);
    }

    /**
     * Same steps as uploadImg, but with type "video" and the video folder.
     */
    public static void uploadVideo(String filePath, CloudUploadListener listener) {
        checkSecret("video");
        cloudUploadListener = listener;
        String suffix = FileUtils.getFileExtension(filePath);
        String fileName = UUID.randomUUID().toString().replaceAll("-", "");
        String cosPath = "/trim/chat/video/" + fileName + "." + suffix;
        upload(cosPath, filePath);
    }

    /**
     * Starts the transfer through whichever transferManager is current and returns at once; the
     * outcome arrives later through the result listener.
     */
    private static void upload(String cosPath, String filePath) {

        final CloudUploadListener taskListener = cloudUploadListener;
        COSXMLUploadTask cosxmlUploadTask;
        // The last argument is the upload ID; null starts a fresh upload instead of resuming one.
        cosxmlUploadTask = transferManager.upload(bucket, cosPath, filePath, null);

        cosxmlUploadTask.setTransferStateListener(new TransferStateListener() {
            @Override
            public void onStateChanged(TransferState state) {
                // State changes and progress are only logged; the caller hears only success or
                // failure.
                KLog.d("--------", state);
            }
        });

        cosxmlUploadTask.setCosXmlProgressListener(new CosXmlProgressListener() {
            @Override
            public void onProgress(long complete, long target) {
                KLog.d("--------", complete + "-" + target);
            }
        });

        cosxmlUploadTask.setCosXmlResultListener(new CosXmlResultListener() {
            @Override
            public void onSuccess(CosXmlRequest request, CosXmlResult result) {
                if (taskListener != null) {
                    // The object's access URL from the COS result is what the caller receives.
                    taskListener.onComplete(result.accessUrl);
                }
            }

            @Override
            public void onFail(CosXmlRequest request, CosXmlClientException exception, CosXmlServiceException serviceException) {
                if (taskListener != null) {
                    // A server-side error is reported in preference to a client error; if both are
                    // null the caller gets the literal "error".
                    if (serviceException != null) {
                        taskListener.onFail(serviceException.toString());
                    } else if (exception != null) {
                        taskListener.onFail(exception.toString());
                    } else {
                        taskListener.onFail("error");
                    }
                }
            }
        });
    }

    //每15分钟refresh一次获取新的密钥
    private static void checkSecret(String type) {
        long time = System.currentTimeMillis();
        // 15 * 60 * 1000 = 900000 ms; after a rebuild at T, an upload at T+600000 reuses the
        // service, while one at T+900001 rebuilds it.
        if (time - memTime > 15 * 60 * 1000) {
            KLog.d("腾讯云密钥过期，重新获取");
            // memTime is updated before the rebuild, so the next rebuild waits another 15 minutes
            // whatever this one does.
            memTime = time;
            // The type tells the token endpoint which kind of file is coming; the random token
            // differs on every request.
            String mUrl = tokenUrl + "?type=" + type + "&token=" + UUID.randomUUID().toString();
            initCosService(appid, region, mUrl);
        }
    }

    /**
     * Replaces both static fields with a service whose credentials come from a GET to sessionUrl;
     * tasks already started keep the manager they were created on.
     */
    private static void initCosService(String appid, String region, String sessionUrl) {
        CosXmlServiceConfig serviceConfig = new CosXmlServiceConfig.Builder()
                .setAppidAndRegion(appid, region)
                .setDebuggable(true)
                .builder();
        URL url = null;
        try {
            url = new URL(sessionUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        HttpRequest httpRequest = new HttpRequest.Builder<>()
                .url(url)
                .method("GET").build();
        // The provider supplies the service's credentials from the response of that GET request.
        SessionCredentialProvider credentialProvider = new SessionCredentialProvider(httpRequest);
        cosXmlService = new CosXmlService(mContent, serviceConfig, credentialProvider);
        TransferConfig mTransferConfig = new TransferConfig.Builder().build();
        // upload() reads this field at call time, so uploads after a rebuild use the new manager.
        transferManager = new TransferManager(cosXmlService, mTransferConfig);
    }

}
