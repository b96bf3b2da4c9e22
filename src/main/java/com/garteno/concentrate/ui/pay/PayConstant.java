/*
 * Intent extra keys PayActivity reads its order id, price and source from.
 */
package com.garteno.concentrate.ui.pay;

public class PayConstant {
    public static final String ORDERID = "orderId";
    public static final String TOTAL_PRICE = "totalPrice";
    public static final String FROM = "from";
}
