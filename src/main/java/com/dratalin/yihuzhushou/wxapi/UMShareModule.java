/*
 * Shares a web link from React Native through the Umeng social SDK, offering only WeChat in the
 * share panel. share() initialises Umeng if needed, builds a web card from title, description, URL
 * and optional thumbnail, and opens the panel on the current activity. The result reaches
 * JavaScript as a message string through the callback.
 */
package com.dratalin.yihuzhushou.wxapi;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class UMShareModule extends ReactContextBaseJavaModule {

    public UMShareModule(ReactApplicationContext reactContext) {
        super(reactContext);
        UMShareAPI.get(reactContext);
    }

    @Override
    public String getName() {
        // JavaScript finds this module in NativeModules under this name.
        return "UMShareModule";
    }

    @ReactMethod
    public void share(String shareChannel, String title, String description, String url, String thumb, Callback callback) {
        // The SDK's own flag guards init, so later share calls skip configuration.
        if(!UMConfigure.isInit) {
            UMConfigure.init(getCurrentActivity(), "YOUR_UMENG_APPKEY", "yiguanzhushou", UMConfigure.DEVICE_TYPE_PHONE, "");
        }

        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        // An empty thumb string leaves the card without an image.
        if(!thumb.isEmpty()) {
            UMImage image = new UMImage(getCurrentActivity(), thumb);
            web.setThumb(image);  //缩略图
        }
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                //分享开始的回调

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                // Success, cancel and error each pass one string to the callback; for errors it is
                // the throwable's message.
                callback.invoke("Share success!!");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                callback.invoke(t.getMessage());
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                callback.invoke("Share cancelled");
            }
        };
        new ShareAction(getCurrentActivity()).withMedia(web).setDisplayList(SHARE_MEDIA.WEIXIN).setCallback(shareListener).open();
    }
}
