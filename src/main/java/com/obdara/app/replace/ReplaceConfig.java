/*
 * One text rule with a find string and a replace string; the static replaceList holds the current
 * set for the whole process.
 */
package com.obdara.app.replace;

import java.util.List;

/**
 * 替换规则：将页面中的文本替换为另一段文本
 */
public class ReplaceConfig {

    public static List<ReplaceConfig> replaceList; // 全局替换规则列表

    public String find; // 要查找的文本
    public String replace; // 替换后的文本
}
