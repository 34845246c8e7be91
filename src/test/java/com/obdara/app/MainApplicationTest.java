/*
 * Checks the real startup path. Robolectric creates MainApplication from the manifest before the
 * test runs, so onCreate has already read config.xml and run init. The assertions tie the asset's
 * bottom menu, the bottomMenu switch and the status bar colour to their parsed values.
 */
package com.obdara.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Color;

import com.obdara.app.config.AppConfig;
import com.obdara.app.uiconfig.LayoutItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * 启动：Robolectric 按清单创建 MainApplication，配置从 assets/config.xml 载入
 */
@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startLoadsConfigXml() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MainApplication);
        AppConfig config = AppConfig.getInstance(app);
        List<LayoutItem> items = config.layoutConfig.getBottomMenu().getItems();
        assertEquals(1, items.size());
        assertEquals("https://example.com/", items.get(0).getUrl());
        // With bottomMenu off, init keeps a single bottom item, as AppConfigTest also expects.
        assertFalse(config.bottomMenu);
        assertEquals(Color.parseColor("#1E88E5"), config.statusBarColorValue);
    }
}
