/*
 * Describes one line of an order: product id and name, ordered and returned quantity, unit price,
 * total amount and total discount. All values, quantities and money alike, are stored as strings,
 * so no arithmetic or validation happens here and callers must parse them. For money, BigDecimal
 * is preferable, since 0.1 held as a double is not exact. Without a declared serialVersionUID the
 * JVM computes one from the class shape, so adding or renaming a field breaks reading objects
 * serialized before the change.
 */
package com.pelmenia.app.model.order;

import java.io.Serializable;

/**
 *订单信息
 */
@SuppressWarnings("serial")
public class OrderDetailCollection implements Serializable
{
    private String Product_Id;
    private String ProductName;
    /**
     * Qutity and ReturnQutity are text, and nothing here stops a returned count from exceeding the
     * ordered one.
     */
    private String Qutity;
    private String ReturnQutity;
    private String TotalAmount;
    private String TotalDiscount;
    private String UnitPrice;

    public String getProduct_Id ()
    {
        return Product_Id;
    }

    public void setProduct_Id (String Product_Id)
    {
        this.Product_Id = Product_Id;
    }

    public String getProductName ()
    {
        return ProductName;
    }

    public void setProductName (String ProductName)
    {
        this.ProductName = ProductName;
    }

    public String getQutity ()
    {
        return Qutity;
    }

    public void setQutity (String Qutity)
    {
        this.Qutity = Qutity;
    }

    public String getReturnQutity ()
    {
        return ReturnQutity;
    }

    public void setReturnQutity (String ReturnQutity)
    {
        this.ReturnQutity = ReturnQutity;
    }

    public String getTotalAmount ()
    {
        return TotalAmount;
    }

    public void setTotalAmount (String TotalAmount)
    {
        this.TotalAmount = TotalAmount;
    }

    public String getTotalDiscount ()
    {
        return TotalDiscount;
    }

    public void setTotalDiscount (String TotalDiscount)
    {
        this.TotalDiscount = TotalDiscount;
    }

    public String getUnitPrice ()
    {
        return UnitPrice;
    }

    public void setUnitPrice (String UnitPrice)
    {
        this.UnitPrice = UnitPrice;
    }

    @Override
    public String toString()
    {
        return "OrderDetailCollection{" +
                "Product_Id='" + Product_Id + '\'' +
                ", Qutity='" + Qutity + '\'' +
                ", ReturnQutity='" + ReturnQutity + '\'' +
                ", TotalAmount='" + TotalAmount + '\'' +
                ", TotalDiscount='" + TotalDiscount + '\'' +
                ", UnitPrice='" + UnitPrice + '\'' +
                '}';
    }
}
