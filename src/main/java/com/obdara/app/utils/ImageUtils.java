/*
 * Turns a drawable name from the configuration into a resource id in the app's own package.
 */
package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * 图片资源工具类
 */
public class ImageUtils {

    /**
     * 按名称查找应用包中的drawable资源ID，名称为空或找不到时返回0
     */
    public static int getResourceId(Context context, String name) {
        // Null and empty strings both return 0 here, without asking Resources.
        if (TextUtils.isEmpty(name)) {
            return 0;
        }
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
