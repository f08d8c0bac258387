/*
 * Describes one filter option for product lists: its own id, a service label, and an area and a
 * group, each held as an id plus a display name. All values are strings stored as given, and every
 * setter returns this, so an option can be built in one chained expression. Lists of these are
 * carried by BizResultOfProductFilter and ProductCategoryList.
 */
package com.pelmenia.app.model.product;

import java.io.Serializable;

/**
 * Type : ProductFilter
 * Function : 产品过滤器
 */

public class ProductFilter implements Serializable {

    private String  id;
    private String  service;
    /**
     * The area and the group are each held as an id and a name, and nothing keeps each pair in
     * step, so setting one leaves the other as it was.
     */
    private String areaId;
    private String areaName;
    private String groupId;
    private String groupName;

    @Override
    public String toString() {
        return "ProductFilter{" +
                "id='" + id + '\'' +
                ", service='" + service + '\'' +
                ", areaId='" + areaId + '\'' +
                ", areaName='" + areaName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", groupName='" + groupName + '\'' +
                '}';
    }

    public String getId() {
        return id;
    }

    public ProductFilter setId(String id) {
        this.id = id;
        return this;
    }

    public String getService() {
        return service;
    }

    public ProductFilter setService(String service) {
        this.service = service;
        return this;
    }

    public String getAreaId() {
        return areaId;
    }

    public ProductFilter setAreaId(String areaId) {
        this.areaId = areaId;
        return this;
    }

    public String getAreaName() {
        return areaName;
    }

    public ProductFilter setAreaName(String areaName) {
        this.areaName = areaName;
        return this;
    }

    public String getGroupId() {
        return groupId;
    }

    public ProductFilter setGroupId(String groupId) {
        this.groupId = groupId;
        return this;
    }

    public String getGroupName() {
        return groupName;
    }

    public ProductFilter setGroupName(String groupName) {
        this.groupName = groupName;
        return this;
    }
}
