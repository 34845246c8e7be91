/*
 * Reads string settings from the private app_config preferences and turns opacity text into a hex
 * alpha prefix.
 */
package com.obdara.app.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * SharedPreferences 与配置值的工具类
 */
public class PrefsUtils {

    public static final String PREFS_NAME = "app_config"; // 偏好设置文件名

    /**
     * 读取保存的字符串，不存在时返回null
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * 将0~1的透明度转为颜色前的两位大写十六进制，如"0.8"为"CC"；为空或不是数字时为"FF"
     */
    public static String parseAlpha(String alpha) {
        if (TextUtils.isEmpty(alpha)) {
            return "FF";
        }
        try {
            // Out-of-range input is clamped: "1.5" gives 383 and then 255 ("FF"), and "-1" gives
            // -255 and then 0 ("00").
            int value = Math.round(Float.parseFloat(alpha) * 255);
            return String.format("%02X", Math.max(0, Math.min(255, value)));
        } catch (NumberFormatException e) {
            return "FF";
        }
    }
}
