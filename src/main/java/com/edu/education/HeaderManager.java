/*
 * Holds one process-wide map of device and app headers, created eagerly and filled by init.
 */
package com.edu.education;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/**
 * 设备与应用信息请求头，用于不带token的接口和WebView
 */
public class HeaderManager {

    private static final HeaderManager INSTANCE = new HeaderManager();

    /**
     * Never null, so @HeaderMap and loadUrl always get a map.
     */
    private final Map<String, String> headers = new HashMap<>();

    private HeaderManager() {
    }

    public static HeaderManager getInstance() {
        return INSTANCE;
    }

    /**
     * Call once at startup; before that the map is empty, and a failed package lookup leaves
     * app-version absent.
     */
    public void init(Application application) {
        headers.put("plat", "android");
        headers.put("os-version", String.valueOf(Build.VERSION.SDK_INT));
        try {
            headers.put("app-version", application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException ignored) {
        }
    }

    /**
     * Returns the live map, not a copy.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }
}
