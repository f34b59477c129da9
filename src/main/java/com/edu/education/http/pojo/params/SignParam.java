/*
 * Pairs an order number with a pay_type string, both set only in the constructor.
 */
package com.edu.education.http.pojo.params;

public class SignParam {
    private String order_number;
    private String pay_type;

    public SignParam(String order_number, String pay_type) {
        this.order_number = order_number;
        this.pay_type = pay_type;
    }
}
