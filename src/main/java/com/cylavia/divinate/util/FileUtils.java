/*
 * Keeps one shared instance that, once created with a Context, works out the app's storage paths
 * and creates their folders. It also offers helpers to write a byte array to a path and to test
 * whether a path exists. createInstance must run before getInstance. It calls initPath once, which
 * fills the public static path strings and the public File fields only when external storage is
 * mounted; otherwise they stay null. saveFile2SDCard relies on newFileWithPath to make any missing
 * parent folders before it writes.
 */
package com.cylavia.divinate.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {
    /**
     * Root of external storage with a trailing slash; every external path below is built by
     * appending to it.
     */
    public static String SDPATH;
    // 应用级目录
    public static String APP_DATA_ROOT_PATH;
    // 默认图片加载路径
    public static String FINAL_IMAGE_PATH;
    // 应用级临时文件存放目录
    public static String FINAL_TEMP_PATH;
    /**
     * Folders under the shared external root; set only in initPath and only when storage is
     * mounted.
     */
    public static String IMG_SAVE_PATH;
    public static String IMG_SHARE_PATH;
    public static String APK_INSTALL_PATH;
    public static String APK_LOG_PATH;
    public static String APP_WEBVIEW_PATH;

    public static String IMG_SAVE_PATH_CAP_TEMP;
    public static String IMG_SAVE_PATH_CAP_CUT;

    public static String IMG_CACHE_XUTILS_SDCARD_PATH;
    public static String IMG_CACHE_XUTILS_DEFAULT_PATH;

    /**
     * Single shared instance; later createInstance calls return it unchanged and ignore their
     * Context argument.
     */
    private static FileUtils mInstance;
    /**
     * Used by initPath for the package name and the private data folder, so it must be non-null
     * before initPath runs.
     */
    public Context mContext;

    public FileUtils(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Synchronized so two threads cannot both see null and build two instances; initPath runs only
     * for the first one.
     */
    public synchronized static FileUtils createInstance(Context context) {
        if (mInstance == null) {
            mInstance = new FileUtils(context);

            mInstance.initPath();
        }
        return mInstance;
    }

    public synchronized static FileUtils getInstance() {
        // Throws rather than returning null, so callers learn at once that createInstance was
        // never called.
        if (mInstance == null) throw new IllegalStateException("FileUtil must be create by call createInstance(Context context)");
        return mInstance;
    }

    /**
     * Public and unguarded, so calling it again recomputes every path and retries creating missing
     * folders, while existing folders are left alone.
     */
    public void initPath(){
        // 判断SdCard是否已挂载
        // 以下所有路径均是以 / 结尾，请保持和修改以后保持这一个原则
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            // Joining the File to a String uses its path, e.g. a root of /storage/x gives
            // /storage/x/.
            SDPATH = Environment.getExternalStorageDirectory() + "/";

            IMG_SAVE_PATH = SDPATH + "divinate" + "/images/save/";
            IMG_SHARE_PATH = SDPATH + "divinate" + "/images/share/";
            APK_INSTALL_PATH = SDPATH + "divinate" + "/app/";
            APK_LOG_PATH = SDPATH + "divinate" + "/log/";
            APP_WEBVIEW_PATH = SDPATH + "divinate" + "/webview/";

            IMG_SAVE_PATH_CAP_TEMP = SDPATH + "divinate" + "/images/save/capture/adv_temp/";
            IMG_SAVE_PATH_CAP_CUT = SDPATH + "divinate" + "/images/save/capture/adv_cut/";

            // 图片缓存存储路径
            // xUtils缓存路径，使用外部存储
            IMG_CACHE_XUTILS_SDCARD_PATH = SDPATH + "divinate" + "/images/cache/";
            // xUtils缓存路径，使用外部存储中的应用专属目录
            IMG_CACHE_XUTILS_DEFAULT_PATH = SDPATH + "Android/data/" + mContext.getPackageName() + "/cache/imgCache/";

            // 应用级目录
            APP_DATA_ROOT_PATH = getAppPath() + "divinate/";
            // 默认图片加载路径
            FINAL_IMAGE_PATH = APP_DATA_ROOT_PATH + "images/";
            // 应用级临时文件存放目录
            FINAL_TEMP_PATH = APP_DATA_ROOT_PATH + "temp/";

            // XLPath is reused for three folders in turn and ends up pointing at FINAL_TEMP_PATH;
            // the boolean from each mkdirs call here is ignored.
            XLPath = new File(APP_DATA_ROOT_PATH);
            if (!XLPath.exists()) {
                XLPath.mkdirs();
            }

            XLPath = new File(FINAL_IMAGE_PATH);
            if (!XLPath.exists()) {
                XLPath.mkdirs();
            }

            XLPath = new File(FINAL_TEMP_PATH);
            if (!XLPath.exists()) {
                XLPath.mkdirs();
            }

            ImgCapTempPath = new File(IMG_SAVE_PATH_CAP_TEMP);
            if (!ImgCapTempPath.exists()) {
                ImgCapTempPath.mkdirs();
            }

            ImgCapCutPath = new File(IMG_SAVE_PATH_CAP_CUT);
            if (!ImgCapCutPath.exists()) {
                ImgCapCutPath.mkdirs();
            }

            ImgSavePath = new File(IMG_SAVE_PATH);
            if (!ImgSavePath.exists()) {
                ImgSavePath.mkdirs();
            }
            ImgSharePath = new File(IMG_SHARE_PATH);
            if (!ImgSharePath.exists()) {
                ImgSharePath.mkdirs();
            }
            ApkSavePath = new File(APK_INSTALL_PATH);
            if (!ApkSavePath.exists()) {
                ApkSavePath.mkdirs();
            }
            LogSavePath = new File(APK_LOG_PATH);
            if (!LogSavePath.exists()) {
                LogSavePath.mkdirs();
            }

            ImgCachePath = new File(IMG_CACHE_XUTILS_SDCARD_PATH);
            if (!ImgCachePath.exists()) {
                ImgCachePath.mkdirs();
            }

            ImgCacheDefaultPath = new File(IMG_CACHE_XUTILS_DEFAULT_PATH);
            if (!ImgCacheDefaultPath.exists()) {
                ImgCacheDefaultPath.mkdirs();
            }

            AppWebViewPath = new File(APP_WEBVIEW_PATH);
            if (!AppWebViewPath.exists()) {
                AppWebViewPath.mkdirs();
            }
        }
    }

    // 获取应用数据目录（files目录的上级目录）
    private String getAppPath() {
        Logger.i("MyApplication-getAppPath():" + mContext.getFilesDir().getParent());
        // Parent of the files folder plus a slash: if getFilesDir() is /d/files the result is /d/,
        // so APP_DATA_ROOT_PATH becomes /d/divinate/.
        return mContext.getFilesDir().getParent() + "/";
    }

    /**
     * 保存文件
     *
     * @param path    文件路径
     * @param content 文件内容
     * @throws IOException
     */
    public boolean saveFile2SDCard(String path, byte[] content) throws IOException {
        // Returns true only after the whole array has been written and flushed. A null or empty
        // path returns false without touching disk, and any exception inside the try, including
        // one from a null content, is printed and yields false.
        FileOutputStream fs = null;
        boolean bool = false;
        try {
            if (! TextUtils.isEmpty(path)) {
                File file = newFileWithPath(path.toString());
                if (file.exists()) {
                    // An existing file is deleted first and the deletion is logged; the boolean
                    // from delete is not checked.
                    file.delete();
                    Logger.i("httpFrame" + " " + " threadName:" + Thread.currentThread().getName() + " 文件已存在 则先删除: " + path.toString());
                }
                fs = new FileOutputStream(file);

                fs.write(content, 0, content.length);
                fs.flush();
                bool = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fs != null) {
                // Only an IOException from close leaves this method; write failures were already
                // caught above.
                fs.close();
            }
        }
        return bool;
    }

    /**
	 * 通过路径名创建文件对象，必要时先创建父目录
	 * 
	 * @param pathname
	 * @return
	 */
	public File newFileWithPath(String pathname) {
		// Stays null for a null or empty name, and that null is what the caller gets back.
		File f = null;
		if (TextUtils.isEmpty(pathname)) {

		} else {
			// For a/b/c.png the last separator is at 3, giving parent a/b, which is created if
			// missing; for /c.png the parent is empty and skipped, and a bare name skips this
			// block.
			int index = pathname.lastIndexOf(File.separator);
			if (index != -1) {
				String parent = pathname.substring(0, index);
				if (!TextUtils.isEmpty(parent)) {
					File parentFile = new File(parent.toString());
					// A failed mkdirs is only logged; the File is still returned, so the later
					// open is where the failure shows.
					if (!parentFile.exists() && !parentFile.isDirectory()) {
						boolean bol = parentFile.mkdirs();
						if (bol) {
							Logger.i("httpFrame" + " " + " threadName:" + Thread.currentThread().getName() + " 创建文件夹成功：" + parentFile.getPath());
							
						} else {
							Logger.e("httpFrame" + " " + " threadName:" + Thread.currentThread().getName() + " 创建文件夹失败：" + parentFile.getPath());
						}
					}
				}
			}
			f = new File(pathname);
		}
		return f;
	}

    /**
     * 判断本地是否有文件
     *
     * @param strPath
     * @return true-表示存在
     */
    public boolean isExists(String strPath) {
        // A null path counts as absent instead of reaching new File.
        if (strPath == null) {
            return false;
        }
        File file = new File(strPath);
        if (file.exists()) {
            return true;
        } else {
            return false;
        }
    }

    /******************************* 本地数据文件夹管理 ********************************/


    public File AppWebViewPath;

    public File ApkSavePath;

    public File LogSavePath;

    /**
     * Shared handle reassigned in initPath for the root, image and temp folders; after init it
     * refers to the temp folder.
     */
    public File XLPath;

    /**
     * 分享图片存储路径
     */
    public File ImgSharePath;

    /**
     * 获取相机拍照原始图片，暂存路径
     */
    public File ImgCapTempPath;
    /**
     * 获取分裁后的图片，保存路径
     */
    public File ImgCapCutPath;


    /**
     * 图片保存路径
     */
    public File ImgSavePath;

    /**
     * SD卡xUtils图片缓存路径
     */
    public File ImgCachePath;
    /**
     * 应用专属目录xUtils图片缓存路径
     */
    public File ImgCacheDefaultPath;

}
