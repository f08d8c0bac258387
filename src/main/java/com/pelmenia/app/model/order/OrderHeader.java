/*
 * Holds the summary of one order: amounts for the total, balance and promo code parts, discount,
 * creation time, type, payment method and status, product type and two further status fields.
 * Every field except PaymentStatus is a String, so totals cannot be added or compared without
 * parsing first. Accessors only read and write fields, and no field depends on another. Nothing
 * checks that the payment parts add up to TotalAmount.
 */
package com.pelmenia.app.model.order;

import java.io.Serializable;

/**
 * 订单信息
 */
@SuppressWarnings("serial")
public class OrderHeader implements Serializable
    {
        private String PayAmount;      // 实际支付金额
        private String BalanceCharge;  // 余额支付金额
        /**
         * Kept as text with no format enforced; sorting these strings gives time order only if
         * every value shares one zero-padded, year-first layout.
         */
        private String CreateDate;     // 创建时间
        private String DeliverStatus;
        private String Discount;       // 折扣
        private String Id;             // Id
        private String OrderType;      // 类型
        private String PaymentMethod;  // 支付方式
        /**
         * The only int field: it defaults to 0 when never set, so an unset header cannot be told
         * apart from one whose status was set to 0.
         */
        private int PaymentStatus;    // 支付状态
        private String ProductType;    // 产品类型
        private String PromoCodeCharge;// 优惠码支付金额
        private String Status;
        /**
         * Total as text; compared as strings, "100" sorts before "99", so parse before comparing.
         */
        private String TotalAmount;    // 总金额

        public String getPayAmount() {
            return PayAmount;
        }

        /**
         * No this. is needed because the parameter payAmount differs in case from the field
         * PayAmount. The other setters reuse the field's exact name and so must write this.
         */
        public void setPayAmount(String payAmount) {
            PayAmount = payAmount;
        }

        public String getBalanceCharge ()
        {
            return BalanceCharge;
        }

        public void setBalanceCharge (String BalanceCharge)
        {
            this.BalanceCharge = BalanceCharge;
        }

        public String getCreateDate ()
        {
            return CreateDate;
        }

        public void setCreateDate (String CreateDate)
        {
            this.CreateDate = CreateDate;
        }

        public String getDeliverStatus ()
        {
            return DeliverStatus;
        }

        public void setDeliverStatus (String DeliverStatus)
        {
            this.DeliverStatus = DeliverStatus;
        }

        public String getDiscount ()
        {
            return Discount;
        }

        public void setDiscount (String Discount)
        {
            this.Discount = Discount;
        }

        public String getId ()
        {
            return Id;
        }

        public void setId (String Id)
        {
            this.Id = Id;
        }

        public String getOrderType ()
        {
            return OrderType;
        }

        public void setOrderType (String OrderType)
        {
            this.OrderType = OrderType;
        }

        public String getPaymentMethod ()
        {
            return PaymentMethod;
        }

        public void setPaymentMethod (String PaymentMethod)
        {
            this.PaymentMethod = PaymentMethod;
        }

        public int getPaymentStatus ()
        {
            return PaymentStatus;
        }

        /**
         * Takes any int; no range of valid status codes is enforced here.
         */
        public void setPaymentStatus (int PaymentStatus)
        {
            this.PaymentStatus = PaymentStatus;
        }

        public String getProductType ()
        {
            return ProductType;
        }

        public void setProductType (String ProductType)
        {
            this.ProductType = ProductType;
        }

        public String getPromoCodeCharge ()
        {
            return PromoCodeCharge;
        }

        public void setPromoCodeCharge (String PromoCodeCharge)
        {
            this.PromoCodeCharge = PromoCodeCharge;
        }

        public String getStatus ()
        {
            return Status;
        }

        public void setStatus (String Status)
        {
            this.Status = Status;
        }

        public String getTotalAmount ()
        {
            return TotalAmount;
        }

        public void setTotalAmount (String TotalAmount)
        {
            this.TotalAmount = TotalAmount;
        }

        @Override
        public String toString()
        {
            return "OrderHeader{" +
                    "BalanceCharge='" + BalanceCharge + '\'' +
                    ", CreateDate='" + CreateDate + '\'' +
                    ", DeliverStatus='" + DeliverStatus + '\'' +
                    ", Discount='" + Discount + '\'' +
                    ", Id='" + Id + '\'' +
                    ", OrderType='" + OrderType + '\'' +
                    ", PaymentMethod='" + PaymentMethod + '\'' +
                    ", PaymentStatus='" + PaymentStatus + '\'' +
                    ", ProductType='" + ProductType + '\'' +
                    ", PromoCodeCharge='" + PromoCodeCharge + '\'' +
                    ", Status='" + Status + '\'' +
                    ", TotalAmount='" + TotalAmount + '\'' +
                    '}';
        }
}
