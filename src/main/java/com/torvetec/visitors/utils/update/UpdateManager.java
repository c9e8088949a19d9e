/*
 * Checks a JSON config URL for a newer app build through the update library, using one lazily
 * built UpdateAppManager bound to the activity that is on top when it is built. forceUpdate and
 * checkUpdate set the static isForce flag, which UpdateCallBack.parseJson reads to decide whether
 * to offer the update. parseJson maps the JSON fields onto an UpdateAppBean and marks every parsed
 * update as required. A new URL or activity takes effect only after initUpdateAppManager drops the
 * cached manager.
 */
package com.torvetec.visitors.utils.update;

import android.graphics.Color;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.torvetec.visitors.R;

import me.goldze.mvvmhabit.utils.KLog;

import org.json.JSONObject;

public final class UpdateManager {

    /**
     * Built on first use and reused after that, including its activity and update URL.
     */
    private static UpdateAppManager updateAppManager;
    private static final UpdateCallBack updateCallBack = new UpdateCallBack();
    private static String updateUrl = "https://m.sample-visitors.example/filemanager/twzsconfig.json";
    /**
     * Read inside parseJson when the response arrives, so it holds whichever mode was set last.
     */
    private static boolean isForce = false;

    /**
     * Affects only a manager built after this call; call initUpdateAppManager first if one already
     * exists.
     */
    public static void setUpdateUrl(String url) {
        updateUrl = url;
    }

    /**
     * 不校验版本 强制更新
     */
    public static void forceUpdate() {
        isForce = true;
        getUpdateAppManager().checkNewApp(updateCallBack);
    }

    /**
     * 默认模式,版本与服务器不同时提示更新
     */
    public static void checkUpdate(UpdateCallBack callBack) {
        isForce = false;
        // With a null callback the shared default parser is used.
        if (callBack == null) {
            callBack = updateCallBack;
        }
        getUpdateAppManager().checkNewApp(callBack);
    }

    /**
     * Builds only when nothing is cached; later calls keep the first activity even if another one
     * is on top now.
     */
    private static UpdateAppManager getUpdateAppManager() {
        if (updateAppManager == null) {
            updateAppManager = new UpdateAppManager.Builder()
                    //当前Activity
                    .setActivity(ActivityUtils.getTopActivity())
                    //更新地址
                    .setUpdateUrl(updateUrl)
                    //设置网络请求
                    .setHttpManager(new UpdateAppHttpUtil())
                    //设置主题颜色
                    .setThemeColor(Color.parseColor("#5ab052"))
                    //设置顶部图片
                    .setTopPic(R.drawable.update_top)
                    .build();
        }

        return updateAppManager;
    }

    /**
     * Clearing the cache makes the next check rebuild with the current top activity and updateUrl.
     */
    public static void initUpdateAppManager() {
        updateAppManager = null;
    }

    public static class UpdateCallBack extends UpdateCallback {

        /**
         * 解析json,自定义协议
         *
         * @param json 服务器返回的json
         * @return UpdateAppBean
         */
        @Override
        protected UpdateAppBean parseJson(String json) {
            UpdateAppBean updateAppBean = new UpdateAppBean();
            try {
                JSONObject latestVersion = new JSONObject(json);
                // optString returns an empty string for a missing key, so newVersion is never null
                // here.
                String newVersion = latestVersion.optString("versionName");
                String apkDownloadUrl = latestVersion.optString("downloadUrl");
                String fileSize = latestVersion.optString("fileSize");
                String updateLog = latestVersion.optString("description");
                String newApkMd5 = latestVersion.optString("md5");
                // Always true, so every parsed update is flagged as one the user must take.
                boolean mustUpdate = true;
                updateAppBean
                        .setOriginRes(json)
                        //新版本号
                        .setNewVersion(newVersion)
                        //下载地址
                        .setApkFileUrl(apkDownloadUrl)
                        //apk文件大小
                        .setTargetSize(fileSize)
                        //更新内容
                        .setUpdateLog(updateLog)
                        //强制更新
                        .setConstraint(mustUpdate)
                        .setNewMd5(newApkMd5);

                String oldVersion = AppUtils.getAppVersionName();
                // Keeps only the part before the first hyphen: "2.3.1-debug" is compared as
                // "2.3.1".
                if (oldVersion.contains("-")) {
                    oldVersion = oldVersion.split("-")[0];
                }
                // Forced mode always offers the update; otherwise any difference in the version
                // strings does, so a lower server version also counts.
                String isUpdate = isForce ? "Yes" : "No";
                if (!newVersion.equals(oldVersion)) {
                    isUpdate = "Yes";
                }

                KLog.d("下载地址：" + apkDownloadUrl);
                // A literal "versionName" in the download URL is a placeholder:
                // "app-versionName.apk" with newVersion "2.4.0" becomes "app-2.4.0.apk".
                if (apkDownloadUrl.contains("versionName")) {
                    apkDownloadUrl = apkDownloadUrl.replace("versionName", newVersion);
                    updateAppBean.setApkFileUrl(apkDownloadUrl);
                    KLog.d("新下载地址：" + apkDownloadUrl);
                }
                updateAppBean.setUpdate(isUpdate);

            } catch (Exception e) {
                // On a parse error the bean is returned with whatever fields were already set.
                e.printStackTrace();
            }

            return updateAppBean;
        }

    }

}
