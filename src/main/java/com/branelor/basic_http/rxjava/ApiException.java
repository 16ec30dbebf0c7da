package com.branelor.basic_http.rxjava;

/**
 * A failed request in business terms: the business code, the HTTP status, the message, the data
 * (a String or a JSONObject) and the raw error body.
 */
public class ApiException extends Exception {

    private final String code;
    private final int httpState;
    private final String msg;
    /**
     * An Object: check for String or JSONObject before casting.
     */
    private final Object data;
    private final String errorBody;

    public ApiException(String code, int httpState, String msg, Object data, String errorBody) {
        // The message also goes to super, so getMessage() returns the same text as getMsg().
        super(msg);
        this.code = code;
        this.httpState = httpState;
        this.msg = msg;
        this.data = data;
        this.errorBody = errorBody;
    }

    public String getCode() {
        return code;
    }

    public int getHttpState() {
        return httpState;
    }

    public String getMsg() {
        return msg;
    }

    public Object getData() {
        return data;
    }

    public String getErrorBody() {
        return errorBody;
    }
}
