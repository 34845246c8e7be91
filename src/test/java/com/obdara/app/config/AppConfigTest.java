/*
 * Each test changes fields on the singleton built at startup, calls init again and checks the
 * derived values. For this to work, init must tolerate being rerun on the same instance.
 */
package com.obdara.app.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.kuaipintuan.business.R;
import com.obdara.app.MainApplication;
import com.obdara.app.db.IpDao;
import com.obdara.app.db.entity.IpRecord;
import com.obdara.app.replace.ReplaceConfig;
import com.obdara.app.uiconfig.LayoutConfig;
import com.obdara.app.uiconfig.LayoutItem;
import com.obdara.app.utils.PrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * AppConfig.init 推导出的各项配置，均在 MainApplication 启动之后进行
 */
@RunWith(RobolectricTestRunner.class)
public class AppConfigTest {

    private Application app;
    private AppConfig config;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        config = AppConfig.getInstance(app);
    }

    @After
    public void tearDown() {
        AppConfig.setInstance(null); // 下一个测试启动时重新创建
    }

    /**
     * Gson reads lenient JSON here, with unquoted names and single quotes, which keeps the item
     * lists short.
     */
    private static List<LayoutItem> items(String json) {
        return new Gson().fromJson(json, new TypeToken<List<LayoutItem>>() {}.getType());
    }

    @Test
    public void bottomMenu() {
        LayoutConfig.Menu menu = config.layoutConfig.getBottomMenu();
        config.bottomMenu = true;
        menu.setItems(items("[{title:'A',icon:'a',url:'u1'},{title:'B',icon:'b',function:'f'}]"));
        menu.setSelectedIndex(1);
        // init keeps both items because each has a title and an icon, and it gives the selected
        // second item mainUrl.
        config.init(app);
        assertTrue(config.bottomMenu);
        assertEquals("u1", menu.getItems().get(0).getUrl());
        assertEquals(config.mainUrl, menu.getItems().get(1).getUrl());

        // An index past the end is reset to 0, and item 0 then loses "u1" to mainUrl; turning the
        // menu off afterwards collapses it to one mainUrl item.
        menu.setSelectedIndex(5);
        config.init(app);
        assertEquals(0, menu.getSelectedIndex());
        assertEquals(config.mainUrl, menu.getItems().get(0).getUrl());

        config.bottomMenu = false;
        config.init(app);
        assertEquals(1, menu.getItems().size());
        assertEquals(config.mainUrl, menu.getItems().get(0).getUrl());
        assertFalse(config.bottomMenu);
    }

    @Test
    public void leftMenu() {
        LayoutConfig.Menu menu = config.layoutConfig.getLeftMenu();
        config.leftMenu = true;
        // Items that lack a url or a menuTitle are dropped, so only the middle one stays.
        menu.setItems(items("[{menuTitle:'no url'},{url:'u',menuTitle:'T'},{url:'no title'}]"));
        config.init(app);
        assertEquals(1, menu.getItems().size());
        assertEquals("T", menu.getItems().get(0).getMenuTitle());
        assertTrue(config.leftMenu);

        // An item with only menuFunction is dropped. With nothing left, the list stays empty and
        // init turns leftMenu off, unlike the bottom menu, which keeps one mainUrl item.
        menu.setItems(items("[{menuFunction:'f'}]"));
        config.init(app);
        assertTrue(menu.getItems().isEmpty());
        assertFalse(config.leftMenu);
    }

    @Test
    public void invalidItemsSideBySideAreAllDropped() {
        LayoutConfig.Menu bottom = config.layoutConfig.getBottomMenu();
        config.bottomMenu = true;
        // Bottom items need both a title and an icon. Placing two invalid items side by side
        // checks that removing one does not let its neighbour through.
        bottom.setItems(items("[{icon:'a',url:'u'},{title:'B',url:'u'},{title:'C',icon:'c',url:'u'}]"));
        config.init(app);
        assertEquals(1, bottom.getItems().size());
        assertEquals("C", bottom.getItems().get(0).getTitle());

        // When every bottom item is invalid, init turns bottomMenu off and falls back to one item
        // with mainUrl.
        bottom.setItems(items("[{icon:'a',url:'u'},{title:'B',url:'u'}]"));
        config.init(app);
        assertEquals(1, bottom.getItems().size());
        assertEquals(config.mainUrl, bottom.getItems().get(0).getUrl());
        assertFalse(config.bottomMenu);

        LayoutConfig.Menu left = config.layoutConfig.getLeftMenu();
        config.leftMenu = true;
        left.setItems(items("[{menuTitle:'A'},{url:'u'},{url:'u',menuTitle:'C'}]"));
        config.init(app);
        assertEquals(1, left.getItems().size());
        assertEquals("C", left.getItems().get(0).getMenuTitle());
    }

    @Test
    public void coloursAndAlpha() {
        config.nav = true;
        // Colour text goes through Color.parseColor, which accepts "#RRGGBB" and names such as
        // "white", and six digits become fully opaque.
        config.navColor = "#FF0000";
        config.navTextColor = "white";
        // The alpha text gives 0.8 × 255 = 204, which is "CC"; the non-numeric "abc" falls back to
        // "FF".
        config.navBarAlpha = "0.8";
        config.tabbarAlpha = "abc";
        config.leftBgImage = "js_go";
        config.init(app);
        assertEquals(0xFFFF0000, config.navColorValue);
        assertEquals(Color.WHITE, config.navTextColorValue);
        assertEquals("CC", config.navBarAlphaValue);
        assertEquals("FF", config.tabAlphaValue);
        assertEquals(R.drawable.js_go, config.leftBgImageId);

        // 1.5 × 255 rounds to 383 and is clamped to 255 ("FF"), while -1 × 255 is clamped to 0
        // ("00").
        config.navBarAlpha = "1.5";
        config.tabbarAlpha = "-1";
        config.init(app);
        assertEquals("FF", config.navBarAlphaValue);
        assertEquals("00", config.tabAlphaValue);

        // parseColor rejects "#12", and init lets its IllegalArgumentException escape.
        config.statusBarColor = "#12";
        assertThrows(IllegalArgumentException.class, () -> config.init(app));
    }

    @Test
    public void cacheTime() {
        config.clearCache = true;
        config.cacheTime = "3600";
        config.init(app);
        assertEquals(3600L, config.cacheTimeMillis);
        // Zero and non-numeric text both give -1, the same result as having clearCache off.
        for (String time : new String[]{"0", "abc"}) {
            config.cacheTime = time;
            config.init(app);
            assertEquals(-1L, config.cacheTimeMillis);
        }
        config.clearCache = false;
        config.cacheTime = "3600";
        config.init(app);
        assertEquals(-1L, config.cacheTimeMillis);
    }

    @Test
    public void replaceRules() {
        app.getSharedPreferences(PrefsUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("replace", "[{\"find\":\"a\",\"replace\":\"b\"}]").commit();
        config.init(app);
        assertEquals(1, ReplaceConfig.replaceList.size());
        assertEquals("a", ReplaceConfig.replaceList.get(0).find);
        assertEquals("b", ReplaceConfig.replaceList.get(0).replace);

        // The cut-off JSON would make JsonUtils throw, yet init still returns the same instance.
        app.getSharedPreferences(PrefsUtils.PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putString("replace", "[{\"find\":").commit();
        config.shareInstall = true;
        assertSame(config, config.init(app));
        assertFalse(config.shareInstall); // init ran past the replace rules
    }

    @Test
    public void switchesStayOffWithoutKeys() {
        // This test stores no preference keys, so init leaves pushToAudio off even with ttsVoice
        // on, and it turns shareInstall off.
        config.ttsVoice = true;
        config.shareInstall = true;
        config.init(app);
        assertFalse(config.pushToAudio);
        assertFalse(config.shareInstall);
    }

    @Test
    public void jsIcons() {
        // Several JS codes share one back icon in jsIconMap, which is already filled without
        // calling init again here.
        for (String code : new String[]{"6", "15", "16"}) {
            assertEquals(Integer.valueOf(R.drawable.js_back), config.jsIconMap.get(code));
        }
    }

    @Test
    public void ipRecords() {
        // The rows go straight into IpDao's table, and getIpList must return them in insert order,
        // which matches queryAll's sort by id.
        MainApplication.ipDao.getWritableDatabase().execSQL(
                "INSERT INTO " + IpDao.TABLE + " (ip) VALUES (?), (?)", new Object[]{"192.0.2.1", "192.0.2.2"});
        List<IpRecord> records = config.getIpList();
        assertEquals(2, records.size());
        assertEquals("192.0.2.1", records.get(0).ip);
        assertEquals("192.0.2.2", records.get(1).ip);
    }
}
