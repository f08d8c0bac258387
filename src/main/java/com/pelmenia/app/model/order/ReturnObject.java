/*
 * Bundles one page of Orders with its PageInfo, whose hasMore tells a caller whether another page
 * follows. Both fields are stored by reference and may be null until set.
 */
package com.pelmenia.app.model.order;

import java.io.Serializable;
import java.util.List;

/**
 * 订单集合和分页信息
 */
@SuppressWarnings("serial")
public class ReturnObject implements Serializable
{
    private List<Orders> Orders;
    private PageInfo PageInfo;

    public List<Orders> getOrders ()
    {
        return Orders;
    }

    public void setOrders (List<Orders> Orders)
    {
        this.Orders = Orders;
    }

    public PageInfo getPageInfo ()
    {
        return PageInfo;
    }

    public void setPageInfo (PageInfo PageInfo)
    {
        this.PageInfo = PageInfo;
    }

    @Override
    public String toString()
    {
        return "ReturnObject{" +
                "Orders=" + Orders +
                ", PageInfo=" + PageInfo +
                '}';
    }
}
