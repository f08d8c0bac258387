/*
 * Describes one area a product is offered in: an id, a display name and a level, all strings, with
 * setters that return this for chaining.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;

/**
 * Type : ProductArea
 * Function : 产品区域
 */

public class ProductArea implements Serializable {

    private String  areaId;
    private String  areaName;
    /**
     * The level is free text, and nothing here converts it to EnumAreaLevel or checks it against
     * that enum's codes.
     */
    private String  level;

    @Override
    public String toString() {
        return "ProductArea{" +
                "areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", level='" + level + '\'' +
                '}';
    }

    public String getAreaId() {
        return areaId;
    }

    public ProductArea setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public ProductArea setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getLevel() {
        return level;
    }

    public ProductArea setLevel(String level) {
        this.level = level;
        return this;
    }
}
