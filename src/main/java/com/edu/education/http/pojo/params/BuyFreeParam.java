/*
 * Wraps one order number as a parameter object, fixed at construction.
 */
package com.edu.education.http.pojo.params;

public class BuyFreeParam {
    private String order_number;

    public BuyFreeParam(String order_number) {
        this.order_number = order_number;
    }
}
