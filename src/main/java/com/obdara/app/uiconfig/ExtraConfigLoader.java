/*
 * Returns a new, empty ExtraConfig on every call and never reads the context.
 */
package com.obdara.app.uiconfig;

import android.content.Context;

/**
 * 加载额外配置
 */
public class ExtraConfigLoader {

    public static ExtraConfig load(Context context) {
        return new ExtraConfig();
    }
}
