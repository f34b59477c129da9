package com.edu.education.http.pojo.entity;

/**
 * Alipay's sync-return result string, parsed on the client.
 */
public class PaySuccessEntity {

    private AlipayTradeAppPayResponseEntity alipay_trade_app_pay_response;

    public AlipayTradeAppPayResponseEntity getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AlipayTradeAppPayResponseEntity {

        private String total_amount;
        private String trade_no;
        private String timestamp;

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public String getTimestamp() {
            return timestamp;
        }
    }
}
