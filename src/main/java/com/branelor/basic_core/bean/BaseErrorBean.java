package com.branelor.basic_core.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonParseException;

import java.util.Map;

/**
 * HTTP 错误返回格式
 */

public class BaseErrorBean extends BaseBean {

    // http 状态码
    public int HttpState;

    // payload 中业务错误码的 key
    public static final String HTTP_RESPONSE_PAYLOAD_CODE = "code";

    /**
     * Filled only by JSON parsing; getError returns the first non-empty value and getErrorCode
     * reads the "code" key.
     */
    private Map<String, String> payload;

    //当前httpbody
    private String errorBody;

    /** 机器人验证 code */
    public static final String HTTP_ROBOT_VERIFY_CODE = "1200";

    /** 未注册 code */
    public static final String HTTP_NOT_REGISTER_CODE = "1006";

    /** http 接口异常 默认返回 */
    public static final String HTTP_RESPONSE_DEFAULT_EXCEPTION_MSG = "系统异常，请稍后重试";
    /** http 请求返回 默认错误文案 */
    public static final String HTTP_RESPONSE_DEFAULT_ERROR_MSG = "网络异常，请稍后重试";


    /**
     * 构造 http 错误返回
     * @param errorBody json
     * @param httpState 状态码
     * @return 自定义错误返回
     */
    public static BaseErrorBean getBean(int httpState,String errorBody) {
        BaseErrorBean errorBean;
        // 不是 json 时按状态码构造
        if (TextUtils.isEmpty(errorBody) || !isJSONType(errorBody)) {
            // Empty or non-JSON body: nothing to parse, so the bean carries only the status code
            // and a fallback message.
            errorBean = new BaseErrorBean();
            errorBean.setHttpState(httpState);
            // 如果没有错误提示 客户端自行提示
            errorBean.setMsg(errorBean.getError());
            return errorBean;
        }
        // A body like "{}" gives a bean with only the status code and the body, so getError
        // falls back to the status code's default message.
        try {
            errorBean = GsonUtils.getGson().fromJson(errorBody, BaseErrorBean.class);
        } catch (JsonParseException e) {
            // Not an object after all (a list, or "{abc}"): only the status code and the body.
            errorBean = new BaseErrorBean();
        }
        errorBean.setHttpState(httpState);
        errorBean.setErrorBody(errorBody);
        return errorBean;
    }


    public static boolean isJSONType(String jsonInStr) {
        if (TextUtils.isEmpty(jsonInStr)) {
            return false;
        }
        jsonInStr = jsonInStr.trim();
        // Checks only the outer brackets after trimming, so "{abc}" passes and Gson may then throw
        // on it.
        boolean flag = !TextUtils.isEmpty(jsonInStr) && ((jsonInStr.startsWith("{") && jsonInStr.endsWith(
            "}")) || (jsonInStr.startsWith("[") && jsonInStr.endsWith("]")));
        if (!flag) {
            return false;
        }
        return true;
    }


    public int getHttpState() {
        return HttpState;
    }

    public void setHttpState(int httpState) {
        HttpState = httpState;
    }


    public Map<String, String> getPayload() {
        return payload;
    }

    public void setPayload(Map<String, String> payload) {
        this.payload = payload;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public void setErrorBody(String errorBody) {
        this.errorBody = errorBody;
    }

    /**
     * 从错误返回字段中提取一个错误信息
     * <ul>
     *     <Li>依次从 msg、payload、http 状态码 取错误信息</Li>
     * </ul>
     * @return 错误信息
     */
    public String getError(){

        // 机器人验证直接返回空
        if (TextUtils.equals(getCode(),HTTP_ROBOT_VERIFY_CODE)) {
            // Robot verification gets an empty message so that the caller can handle it without
            // showing error text.
            return "";
        }
        // Msg
        if (!TextUtils.isEmpty(getMsg())) {
            return getMsg();
        }
        // payload 中第一个非空的值
        if (payload != null && !payload.isEmpty()) {
            // Iteration order depends on the Map type Gson creates, so "first" non-empty value
            // means first in that order.
            for (String key : payload.keySet()) {
                String value = payload.get(key);
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        // 4xx 接口错误
        if (getHttpState() / 100 % 10 == 4) {
            return HTTP_RESPONSE_DEFAULT_EXCEPTION_MSG;
        }
        // 网络异常 解析失败等
        return HTTP_RESPONSE_DEFAULT_ERROR_MSG;
    }

    /**
     * 获取业务错误码
     * @return code
     */
    public String getErrorCode() {

        // A "code" key in payload takes priority over the top-level code, even when its value is
        // null.
        if (payload != null && !payload.isEmpty()) {
            for (String key : payload.keySet()) {
                String value = payload.get(key);
                if (TextUtils.equals(HTTP_RESPONSE_PAYLOAD_CODE, key)) {
                    return value;
                }
            }
        }
        return getCode();
    }
}
