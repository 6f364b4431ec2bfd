/*
 * Getter-only holder for a version string and its download address.
 */
package com.cylavia.divinate.entity;

/**
 * 新版本信息
 */
public class VersionBeen {

    private String version;
    private String downLoadUrl;

    public String getVersion() {
        return version;
    }

    public String getDownLoadUrl() {
        return downLoadUrl;
    }
}
