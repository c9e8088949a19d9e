/*
 * Shows the share bottom sheet and turns the user's choice into WeChat SDK requests. Each public
 * share method wraps its own ShareView.OnShareListener in showPopup. The chat button sends a
 * mini-program card or a web link, and the Moments button sends a web link or an image. Requests
 * go through AppApplication.api.sendReq. After a house, card or image share, addShareTime reports
 * the share to the backend asynchronously. Article shares are not reported.
 */
package com.torvetec.visitors.utils.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;

import com.lxj.xpopup.XPopup;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.torvetec.visitors.app.AppApplication;
import com.torvetec.visitors.app.Injection;
import com.torvetec.visitors.entity.ArticleEntity;
import com.torvetec.visitors.entity.UserEntity;
import com.torvetec.visitors.utils.Config;
import com.torvetec.visitors.utils.img.ImgUtils;

import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.KLog;
import me.goldze.mvvmhabit.utils.RxUtils;

import org.apache.commons.lang.StringUtils;

public final class ShareUtil {

    /**
     * Lazily created single instance. It holds no fields, so all calls share nothing but the
     * static SDK and repository handles.
     */
    private static ShareUtil instance;

    public static ShareUtil getInstance() {
        if (instance == null) {
            instance = new ShareUtil();
        }
        return instance;
    }

    /**
     * Both buttons send the same bitmap as a raw image, to a chat or to Moments. houseType only
     * matters for the share record when shareHouseEntity is null, because addShareTime otherwise
     * takes the type from the entity.
     */
    public void shareImage(Activity activity, Bitmap bitmap, String houseType, ShareHouseEntity shareHouseEntity) {
        showPopup(activity, new ShareView.OnShareListener() {
            @Override
            public void onShareWebChat() {
                shareWeiChatImage(bitmap, ShareFactory.SCENE_WEICHAT);
                addShareTime(houseType, shareHouseEntity);
            }

            @Override
            public void onShareWechatMoments() {
                shareWeiChatImage(bitmap, ShareFactory.SCENE_WEICHAT_MOMENTS);
                addShareTime(houseType, shareHouseEntity);
            }

            @Override
            public void onSharePoster() {

            }
        }, false);
    }

    /**
     * The greeting title is built once from the user's company name and username and reused for
     * both targets. Chat receives the mini-program card page; Moments, which cannot show
     * mini-program cards, receives the web URL of the same page.
     */
    public void shareCard(Activity activity, UserEntity userEntity, Bitmap bitmap) {
        String shareMobile = userEntity.getMobile();
        String title = "您好,我是【" + userEntity.getCompanyName() + "】" + userEntity.getUsername() + ",这是我的电子名片,请惠存.";
        showPopup(activity, new ShareView.OnShareListener() {
            @Override
            public void onShareWebChat() {
                String miniProgramAddress = ShareFactory.getAgentCardAddress(shareMobile, false);
                shareWechatMiniProgram(miniProgramAddress, title, bitmap);
                // The type "card" with a null entity is recorded with an empty house id.
                addShareTime("card", null);
            }

            @Override
            public void onShareWechatMoments() {
                String taowWebAddress = ShareFactory.getAgentCardAddress(shareMobile, true);
                shareWeiChatUrl(taowWebAddress, title, bitmap, ShareFactory.SCENE_WEICHAT_MOMENTS);
                addShareTime("card", null);
            }

            @Override
            public void onSharePoster() {

            }
        }, false);
    }

    public void shareHouse(Activity activity, ShareHouseEntity shareHouseEntity, Bitmap bitmap) {
        showPopup(activity, new ShareView.OnShareListener() {
            @Override
            public void onShareWebChat() {
                String miniProgramAddress = ShareFactory.getMiniProgramAddress(shareHouseEntity);
                shareWechatMiniProgram(miniProgramAddress, shareHouseEntity.getDescription(), bitmap);
                // An empty share type is passed because addShareTime derives the type from the
                // entity's house type.
                addShareTime("", shareHouseEntity);
            }

            @Override
            public void onShareWechatMoments() {
                String taowWebAddress = ShareFactory.getTaowWebAddress(shareHouseEntity);
                shareWeiChatUrl(taowWebAddress, shareHouseEntity.getDescription(), bitmap, ShareFactory.SCENE_WEICHAT_MOMENTS);
                addShareTime("", shareHouseEntity);
            }

            @Override
            public void onSharePoster() {

            }
        }, false);
    }

    /**
     * The link is computed once before the popup opens. Both targets receive a web page with the
     * article title, and no share record is made.
     */
    public void shareArticle(Activity activity, ArticleEntity articleEntity, Bitmap bitmap, String shareMobile, boolean isAgent) {
        String path = ShareFactory.getArticleAddress(articleEntity, shareMobile, isAgent);
        showPopup(activity, new ShareView.OnShareListener() {
            @Override
            public void onShareWebChat() {
                shareWeiChatUrl(path, articleEntity.getTitle(), bitmap, ShareFactory.SCENE_WEICHAT);
            }

            @Override
            public void onShareWechatMoments() {
                shareWeiChatUrl(path, articleEntity.getTitle(), bitmap, ShareFactory.SCENE_WEICHAT_MOMENTS);
            }

            @Override
            public void onSharePoster() {

            }
        }, false);
    }

    /**
     * Builds a new ShareView for each call, and isDestroyOnDismiss(true) discards it after it
     * closes. Listeners therefore never carry over between shares. Dragging and keyboard
     * repositioning are turned off for the sheet.
     */
    public void showPopup(Activity activity, ShareView.OnShareListener onShareListener, boolean showPoster) {
        ShareView shareView = new ShareView(activity, showPoster);
        shareView.setOnShareListener(onShareListener);
        new XPopup.Builder(activity)
                .moveUpToKeyboard(false)
                .enableDrag(false)
                .isDestroyOnDismiss(true)
                .asCustom(shareView)
                .show();
    }

    /**
     * The mini-program id is chosen by Config.isYsServer, and Config.miniprogramType selects the
     * build flavour that opens. The title is reused as the description.
     */
    public void shareWechatMiniProgram(String path, String title, Bitmap bitmap) {
        WXMiniProgramObject wxMiniProgramObject = new WXMiniProgramObject();
        wxMiniProgramObject.webpageUrl = "http://www.listing.example"; // 兼容低版本的网页链接
        wxMiniProgramObject.miniprogramType = Config.miniprogramType;// 正式版:0，测试版:1，体验版:2
        if (Config.isYsServer) {
            wxMiniProgramObject.userName = "YOUR_YS_MINI_PROGRAM_ID";     // 小程序原始id
        } else {
            wxMiniProgramObject.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
        }
        wxMiniProgramObject.path = path;   // 小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
        WXMediaMessage msg = new WXMediaMessage(wxMiniProgramObject);
        msg.title = title;   // 小程序消息title
        msg.description = title;                     // 小程序消息desc
        // The cover is compressed with ImgUtils.compressBitmap using 128, while the image and
        // web-link paths use 32, before getThumb turns it into the thumbnail bytes.
        Bitmap thumBitmap = ImgUtils.compressBitmap(bitmap, 128, false);
        byte[] thumbData = ImgUtils.getThumb(thumBitmap);
        msg.thumbData = thumbData;                      // 小程序消息封面图片
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ImgUtils.buildTransaction("miniProgram");
        req.message = msg;
        // Mini-program cards are always sent to a chat session (scene 0), whatever target the
        // caller chose.
        req.scene = ShareFactory.SCENE_WEICHAT;
        AppApplication.api.sendReq(req);
    }

    /**
     * The full bitmap becomes the image payload, and a separately compressed copy becomes the
     * preview thumbnail. scene picks a chat or Moments.
     */
    public void shareWeiChatImage(Bitmap bitmap, int scene) {
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumBitmap = ImgUtils.compressBitmap(bitmap, 32, true);
        byte[] thumbData = ImgUtils.getThumb(thumBitmap);
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ImgUtils.buildTransaction("img");
        req.message = msg;
        req.scene = scene;
        AppApplication.api.sendReq(req);
    }

    /**
     * Sends a link card whose title and description are both the given title, with a compressed
     * thumbnail of the bitmap.
     */
    public void shareWeiChatUrl(String url, String title, Bitmap bitmap, int scene) {
        //初始化一个WXWebpageObject，填写url
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = url;

        //用WXWebpageObject对象初始化一个WXMediaMessage
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = title;
        msg.description = title;
        Bitmap thumBitmap = ImgUtils.compressBitmap(bitmap, 32, true);
        byte[] thumbData = ImgUtils.getThumb(thumBitmap);
        msg.thumbData = thumbData;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = ImgUtils.buildTransaction("webpage");
        req.message = msg;
        req.scene = scene;
        AppApplication.api.sendReq(req);
    }

    /**
     * Opens the mini program directly rather than sharing it, using the same isYsServer-based id
     * and type as shareWechatMiniProgram.
     */
    public void jumpMiniProgram() {
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        if (Config.isYsServer) {
            req.userName = "YOUR_YS_MINI_PROGRAM_ID";  // 填小程序原始id
        } else {
            req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        }
        req.miniprogramType = Config.miniprogramType;// 正式版:0，测试版:1，体验版:2
        AppApplication.api.sendReq(req);
    }

    @SuppressLint("CheckResult")
    private void addShareTime(String shareType, ShareHouseEntity houseEntity) {
        // Nothing is recorded when there is neither a share type nor a house.
        if (StringUtils.isEmpty(shareType) && houseEntity == null) {
            return;
        }
        String houseId = "";
        if (houseEntity != null) {
            houseId = houseEntity.getHouseId();
            // A house entity overrides the given type, and "second_hand" is shortened to "second".
            // For example, "rent" stays "rent" and "new" stays "new".
            shareType = houseEntity.getHouseType().replace("second_hand", "second");
        }

        // Work is moved off and back onto threads by schedulersTransformer before
        // exceptionTransformer maps errors. The subscription is not kept, which is why CheckResult
        // is suppressed.
        Injection.provideRepository().addShare(shareType, houseId)
                .compose(RxUtils.schedulersTransformer())
                //异常处理
                .compose(RxUtils.exceptionTransformer())
                .subscribe(o -> {
                    KLog.d("addShareTime-succ");
                }, throwable -> {
                    // The cast expects every error reaching this handler to be a
                    // ResponseThrowable.
                    KLog.d("addShareTime-fail:" + ((ResponseThrowable) throwable).message);
                });
    }

}
