// Stand-in for ShareSDK's cn.sharesdk.onekeyshare.OnekeyShare. The social apps can't be reached
// through their SDKs here, so show() hands the title, text and link to Android as an ACTION_SEND
// share for the chosen platform's app: onError when no app takes it, onComplete once it is handed on.
package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;

    private Platform platform;
    private PlatformActionListener callback;
    private String title;
    private String text;
    private String url;

    /**
     * Picks the platform by its NAME; an unknown name leaves the share open to any app.
     */
    public void setPlatform(String name) {
        platform = null;
        for (Platform p : new Platform[]{new Wechat(), new WechatMoments(), new QQ(), new QZone(), new SinaWeibo()}) {
            if (p.getName().equals(name)) {
                platform = p;
            }
        }
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * Nothing is authorized here, so there is no single sign-on to turn off.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A plain-text share carries one link: the one given to setUrl.
     */
    public void setTitleUrl(String titleUrl) {
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * A plain-text share carries no remote image.
     */
    public void setImageUrl(String imageUrl) {
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * The site's name and address are not part of a plain-text share.
     */
    public void setSite(String site) {
    }

    public void setSiteUrl(String siteUrl) {
    }

    public void show(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url == null ? text : text + "\n" + url);
        if (platform != null) {
            intent.setPackage(platform.getPackageName());
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            if (callback != null) {
                callback.onError(platform, ACTION_SHARE, new ActivityNotFoundException("no app takes this share"));
            }
            return;
        }
        context.startActivity(intent);
        if (callback != null) {
            callback.onComplete(platform, ACTION_SHARE, new HashMap<String, Object>());
        }
    }
}
