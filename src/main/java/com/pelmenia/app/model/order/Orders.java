/*
 * Pairs one OrderHeader with the list of OrderDetailCollection lines that belong to it. Both are
 * stored by reference and start as null.
 */
package com.pelmenia.app.model.order;

import java.io.Serializable;
import java.util.List;

/**
 *OrderDetailCollection和OrderHeader的数据集合
 */
@SuppressWarnings("serial")
public class Orders implements Serializable{

    private List<OrderDetailCollection> OrderDetailCollection;
    private OrderHeader OrderHeader;

    public List<OrderDetailCollection> getOrderDetailCollection() {
        return OrderDetailCollection;
    }

    /**
     * The parameter is lower-case, so the plain assignment hits the field OrderDetailCollection,
     * which shares its name with its element type.
     */
    public void setOrderDetailCollection(List<OrderDetailCollection> orderDetailCollection) {
        OrderDetailCollection = orderDetailCollection;
    }

    public OrderHeader getOrderHeader() {
        return OrderHeader;
    }

    public void setOrderHeader(OrderHeader orderHeader) {
        OrderHeader = orderHeader;
    }

    @Override
    public String toString() {
        return "Orders{" +
                "OrderDetailCollection=" + OrderDetailCollection +
                ", OrderHeader=" + OrderHeader +
                '}';
    }
}
