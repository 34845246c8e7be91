/*
 * Reads assets/layout_config.json as UTF-8 and maps it onto a new LayoutConfig with Gson, whose
 * JSON keys match the field names.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * 从 assets/layout_config.json 加载布局配置
 */
public class LayoutConfigLoader {

    public static LayoutConfig load(Context context) {
        try (Reader reader = new InputStreamReader(context.getAssets().open("layout_config.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, LayoutConfig.class);
        } catch (IOException e) {
            // A missing asset reaches the caller as an unchecked exception, with no fallback
            // layout.
            throw new RuntimeException(e);
        }
    }
}
