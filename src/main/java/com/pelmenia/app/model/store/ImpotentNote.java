/*
 * Holds one reminder item with a title, an order and content. Its setters return the same instance
 * so calls can be chained, e.g. note.setItemTitle(t).setItemIndex("1").
 */
package com.pelmenia.app.model.store;

import java.io.Serializable;

public class ImpotentNote implements Serializable {
    /**
     * 重要提醒的标题信息
     */
    private String itemTitle;
    /**
     * 重要提醒的标题顺序
     */
    private String itemIndex;
    /**
     * 重要提醒的内容信息
     */
    private String itemContent;

    public String getItemContent() {
        return itemContent;
    }

    public ImpotentNote setItemContent(String itemContent) {
        this.itemContent = itemContent;
        return this;
    }

    public String getItemTitle() {
        return itemTitle;
    }

    public ImpotentNote setItemTitle(String itemTitle) {
        this.itemTitle = itemTitle;
        return this;
    }

    public String getItemIndex() {
        return itemIndex;
    }

    /**
     * The order is kept as text, so comparing two items by it as strings puts "10" ahead of "2".
     */
    public ImpotentNote setItemIndex(String itemIndex) {
        this.itemIndex = itemIndex;
        return this;
    }
}
