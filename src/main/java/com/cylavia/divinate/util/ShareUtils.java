/*
 * Opens the OnekeyShare dialog with a fixed title, text, image and link, using the same url for
 * the title link, share link and site link. A null platform leaves the platform choice to the
 * dialog, and a non-null one is passed to setPlatform. The caller's listener is registered as the
 * callback before the dialog is shown.
 */
package com.cylavia.divinate.util;

import android.content.Context;

import com.cylavia.divinate.R;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

public class ShareUtils {
    private static String url = "https://app-server.example/share/future";
    public static void showShare(Context context,String platform,PlatformActionListener platformActionListener) {
        OnekeyShare oks = new OnekeyShare();
        if(platform != null) {
            oks.setPlatform(platform);
        }
        oks.setCallback(platformActionListener);
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        // title标题
        oks.setTitle("如意算命");
        // titleUrl标题跳转链接
        oks.setTitleUrl(url);
        // text是分享文本
        oks.setText("算八字，算姓名，配星座，命中注定要在此算一卦");
        // imageUrl是图片的网络路径
        oks.setImageUrl("https://appicon.pgyer.com/image/view/app_icons/886a0d6a7373112be5cc9fb6414e8dcf/120");
        // url是分享链接
        oks.setUrl(url);
        // site是分享此内容的网站名称
        oks.setSite(context.getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址
        oks.setSiteUrl(url);

        // 启动分享GUI
        oks.show(context);
    }
}
