// Stand-in for ShareSDK's cn.sharesdk.framework.Platform: a share target, known by its name and the
// package of the app that takes its shares.
package cn.sharesdk.framework;

public class Platform {
    private final String name;
    private final String packageName;

    protected Platform(String name, String packageName) {
        this.name = name;
        this.packageName = packageName;
    }

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }
}
