/*
 * Builds the app-wide state once at startup: it opens the IP record database into a static field,
 * then fills the AppConfig singleton from assets/config.xml. It calls init last, so that derived
 * values come from the merged fields.
 */
package com.obdara.app;

import android.app.Application;

import com.obdara.app.config.AppConfig;
import com.obdara.app.db.IpDao;
import com.thoughtworks.xstream.XStream;

import java.io.IOException;
import java.io.InputStream;

/**
 * 应用入口，启动时创建IP数据表并加载 assets/config.xml 中的配置
 */
public class MainApplication extends Application {

    public static IpDao ipDao; // IP记录数据表

    @Override
    public void onCreate() {
        super.onCreate();
        ipDao = new IpDao(this);
        // 构造函数只加载布局配置，其余字段由 config.xml 填入同一实例
        AppConfig config = AppConfig.getInstance(this);
        XStream xStream = new XStream();
        xStream.processAnnotations(AppConfig.class);
        // Type permissions let XStream build only classes under the com.obdara.app packages from
        // the XML.
        xStream.allowTypesByWildcard(new String[]{"com.obdara.app.**"});
        try (InputStream in = getAssets().open("config.xml")) {
            xStream.fromXML(in, config);
        } catch (IOException e) {
            // A missing or unreadable config.xml stops startup with an unchecked exception.
            throw new RuntimeException(e);
        }
        config.init(this);
    }
}
