/*
 * Turns JSON array text into a list of ReplaceConfig objects using Gson.
 */
package com.obdara.app.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obdara.app.replace.ReplaceConfig;

import java.util.List;

/**
 * JSON 工具类
 */
public class JsonUtils {

    /**
     * 解析替换规则的JSON数组，格式错误时抛出 JsonSyntaxException
     */
    public static List<ReplaceConfig> parseReplaceList(String json) {
        // The anonymous TypeToken keeps the generic element type, so each entry becomes a
        // ReplaceConfig rather than a map.
        return new Gson().fromJson(json, new TypeToken<List<ReplaceConfig>>() {}.getType());
    }
}
