// Stand-in for ShareSDK's cn.sharesdk.sina.weibo.SinaWeibo platform: its shares go to the app with package com.sina.weibo.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    public SinaWeibo() {
        super(NAME, "com.sina.weibo");
    }
}
