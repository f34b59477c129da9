/*
 * Exception that carries a failed request's message plus either a numeric result code or a string
 * error code, and maps whichever one is set to an ErrorType. The numeric code takes priority:
 * getErrorType looks at the string code only while resultCode is still -1. resultCode keeps -1
 * when the exception is built from a string code or from a message alone. Codes are matched by
 * exact value, so a new code needs both a constant here and a case in getErrorType, or it reports
 * DEFAULT.
 */
package com.edu.education;

import android.text.TextUtils;

public class ApiException extends Exception {

    /**
     * Numeric codes compared against resultCode in getErrorType. The values must stay distinct,
     * because Java rejects duplicate case labels in that switch.
     */
    public static final int CODE_LOGOUT = 3;
    public static final int SMS_VERIFY = 1;
    public static final int WRONG_ANSWER = 0;
    public static final int NEW_DEVICE = 8;
    public static final int WRONG_PASSWORD = 7;
    public static final int INVEST_RECHARGE = 6;
    public static final int INVEST_RISK_TIP = 5;
    public static final int OPEN_BANK_DEPOSIT = 2;
    public static final int INVEST_RISK_ASSESSMENT = 4;
    public static final int VISIT_FAST = 99;

    public static final int MUST_FIRSH_CHECK_IMAGE_CODE = 50001;
    public static final int IMAGE_CODE_ERROR = 50002;
    public static final int INVEST_RISK_ASSESSMENT_EXPIRE = 9;
    public static final int RANDOM_TRANSFER_MATCH_ORDER_TIMEOUT = 40001;

    /**
     * String code, checked only when no numeric code was given.
     */
    public static final String DIFF_EQUIPMENT = "DIFF_EQUIPMENT";//异常设备

    public static final int CODE_WITHDRAW_EXCEED = 21001;
    public static final int CODE_WITHDRAW_PROMPT = 21002;

    public static final int REDEEM_SERVICE_CLOSE = 20002;

    public static final int INVEST_USE_TICKET_DISABLED = 30001;
    public static final int UPDATE_VERSION = 1001;//更新版本
    public static final int STOP_SERVICE = 1000;
    public static final int NO_RANDOM_TRANSFER_MONEY = 40010;

    public static final int CODE_REDEEM_EXCEED = 20001;

    /**
     * -1 means no numeric code. Passing -1 to the int constructor leaves errorCode null too, so
     * that exception reports DEFAULT.
     */
    private int resultCode = -1;
    private String errorCode;

    /**
     * Numeric-code form; errorCode stays null.
     */
    public ApiException(int resCode, String errMsg) {
        super(errMsg);
        this.resultCode = resCode;
    }

    /**
     * String-code form; resultCode stays -1, so getErrorType reaches the string branch.
     */
    public ApiException(String errorCode, String errMsg) {
        super(errMsg);
        this.errorCode = errorCode;
    }

    /**
     * Neither code is set, so getErrorType returns DEFAULT.
     */
    public ApiException(String errMsg) {
        super(errMsg);
    }

    /**
     * Example: new ApiException(7, msg) gives WRONG_PASSWORD, new ApiException("DIFF_EQUIPMENT",
     * msg) gives DIFF_EQUIPMENT, and new ApiException(msg) gives DEFAULT.
     */
    public ErrorType getErrorType() {
        ErrorType errorType = ErrorType.DEFAULT;
        if (resultCode != -1) {
            // Codes without a case here, such as IMAGE_CODE_ERROR, leave the result at DEFAULT.
            switch (resultCode) {
                case ApiException.WRONG_ANSWER:
                    errorType = ErrorType.WRONG_ANSWER;
                    break;
                case ApiException.NEW_DEVICE:
                    errorType = ErrorType.NEW_DEVICE;
                    break;
                case ApiException.WRONG_PASSWORD:
                    errorType = ErrorType.WRONG_PASSWORD;
                    break;
                case ApiException.INVEST_RECHARGE:
                    errorType = ErrorType.INVEST_RECHARGE;
                    break;
                case ApiException.INVEST_RISK_TIP:
                    errorType = ErrorType.INVEST_RISK_TIP;
                    break;
                case ApiException.OPEN_BANK_DEPOSIT:
                    errorType = ErrorType.OPEN_BANK_DEPOSIT;
                    break;
                case ApiException.INVEST_RISK_ASSESSMENT:
                    errorType = ErrorType.INVEST_RISK_ASSESSMENT;
                    break;
                case ApiException.CODE_LOGOUT:
                    errorType = ErrorType.CODE_LOGOUT;
                    break;
                case ApiException.INVEST_RISK_ASSESSMENT_EXPIRE:
                    errorType = ErrorType.INVEST_RISK_ASSESSMENT_EXPIRE;
                    break;
                case ApiException.SMS_VERIFY:
                    errorType = ErrorType.SMS_VERIFY;
                    break;
                case ApiException.VISIT_FAST:
                    errorType = ErrorType.VISIT_FAST;
                    break;
                case ApiException.MUST_FIRSH_CHECK_IMAGE_CODE:
                    errorType = ErrorType.MUST_FIRSH_CHECK_IMAGE_CODE;
                    break;
                case ApiException.UPDATE_VERSION:
                    errorType = ErrorType.UPDATE_VERSION;
                    break;
                case ApiException.STOP_SERVICE:
                    errorType = ErrorType.STOP_SERVICE;
                    break;
                case ApiException.CODE_WITHDRAW_EXCEED:
                    errorType = ErrorType.WITHDRAW_EXCEED;
                    break;
                case ApiException.CODE_REDEEM_EXCEED:
                    errorType = ErrorType.REDEEM_EXCEED;
                    break;
                // These four codes all map to OTHER, so callers can only tell them apart through
                // getResultCode.
                case ApiException.REDEEM_SERVICE_CLOSE:
                case ApiException.CODE_WITHDRAW_PROMPT:
                case ApiException.INVEST_USE_TICKET_DISABLED:
                case ApiException.RANDOM_TRANSFER_MATCH_ORDER_TIMEOUT:
                    errorType = ErrorType.OTHER;
                    break;
                case ApiException.NO_RANDOM_TRANSFER_MONEY:
                    errorType = ErrorType.NO_RANDOM_MONEY;
                    break;
            }
        } else if (!TextUtils.isEmpty(errorCode)) {
            // Only DIFF_EQUIPMENT is recognised; any other string leaves DEFAULT.
            switch (errorCode) {
                case ApiException.DIFF_EQUIPMENT:
                    errorType = ErrorType.DIFF_EQUIPMENT;
                    break;
            }
        }
        return errorType;
    }

    /**
     * Returns -1 when the exception was built without a numeric code.
     */
    public int getResultCode() {
        return resultCode;
    }
}
