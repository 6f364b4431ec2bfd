// Stand-in for ShareSDK's cn.sharesdk.tencent.qzone.QZone platform: its shares go to the app with package com.qzone.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    public QZone() {
        super(NAME, "com.qzone");
    }
}
