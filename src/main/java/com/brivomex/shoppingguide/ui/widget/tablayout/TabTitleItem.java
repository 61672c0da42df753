/*
 * Holds the title text of one tab in CustomTabLayout; the title is null until setTitle runs.
 */
package com.brivomex.shoppingguide.ui.widget.tablayout;

/**
 * 标签栏的一个标签
 */
public class TabTitleItem {
    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
