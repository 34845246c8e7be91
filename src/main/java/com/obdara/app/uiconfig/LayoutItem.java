/*
 * Describes one entry of either menu. Gson sets the private fields by name, so fields that have
 * only a getter still get values. Bottom entries use function, title and icon, left entries use
 * menuFunction and menuTitle, and both share url.
 */
package com.obdara.app.uiconfig;

/**
 * 菜单项，底部菜单与左侧菜单共用
 */
public class LayoutItem {

    /**
     * The tests expect init to overwrite this with mainUrl on the selected bottom item.
     */
    private String url; // 链接地址
    private String name; // 名称
    private boolean selected; // 是否选中
    private String function; // 底部菜单项功能
    private String title; // 底部菜单项标题
    private String icon; // 底部菜单项图标
    private String menuFunction; // 左侧菜单项功能
    private String menuTitle; // 左侧菜单项标题

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFunction() {
        return function;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    public String getMenuFunction() {
        return menuFunction;
    }

    public String getMenuTitle() {
        return menuTitle;
    }
}
