/*
 * Holds the bottom and left menus that Gson reads from the layout JSON; each menu is a list of
 * LayoutItem plus a selected index.
 */
package com.obdara.app.uiconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * 布局配置：底部菜单与左侧菜单
 */
public class LayoutConfig {

    /**
     * The initialisers give both menus and their item lists non-null defaults, and these stay when
     * the JSON leaves a key out.
     */
    private Menu bottomMenu = new Menu(); // 底部菜单
    private Menu leftMenu = new Menu(); // 左侧菜单

    public Menu getBottomMenu() {
        return bottomMenu;
    }

    public Menu getLeftMenu() {
        return leftMenu;
    }

    /**
     * 菜单：菜单项列表与选中位置
     */
    public static class Menu {

        private List<LayoutItem> items = new ArrayList<>(); // 菜单项
        /**
         * Defaults to 0; the tests expect init to reset an index past the end of items to 0.
         */
        private int selectedIndex; // 选中位置

        public List<LayoutItem> getItems() {
            return items;
        }

        public void setItems(List<LayoutItem> items) {
            this.items = items;
        }

        public int getSelectedIndex() {
            return selectedIndex;
        }

        public void setSelectedIndex(int selectedIndex) {
            this.selectedIndex = selectedIndex;
        }
    }
}
