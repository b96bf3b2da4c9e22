/*
 * Holds one package order under data, using the same ServerOrderBean type as the order list rows,
 * so one piece of code can show an order from either call.
 */
package com.garteno.concentrate.entity;

import com.qinq.library.base.BaseBean;

/**
 * One package order: rest/set/meal/order/detail.do.
 */
public class ServerOrderInfoDataBean extends BaseBean {
    private ServerOrderListDataBean.ServerOrderBean data;

    public ServerOrderListDataBean.ServerOrderBean getData() {
        return data;
    }
}
