package com.obdara.app.uiconfig;

/**
 * 额外配置，目前没有额外的配置项
 */
public class ExtraConfig {
}
