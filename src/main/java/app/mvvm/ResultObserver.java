/*
 * Abstract RxJava Observer that turns each onNext into onSuccess and each error into at most one
 * onFailure carrying a BaseErrorBean. Every error is logged first, then sorted. A retrofit
 * HttpException is handled by status code, an ApiException by copying its code, HTTP state, body
 * and best available message, and any other throwable is reported with code -1. onComplete and
 * onSubscribe do nothing, so this class keeps no Disposable and never cancels.
 */
package app.mvvm;

import com.branelor.basic_core.bean.BaseErrorBean;
import com.branelor.basic_http.rxjava.ApiException;

import app.util.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ResultObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(BaseErrorBean bean);

    public void onNext(T t) {
        // Each emitted item reaches onSuccess, so a stream with several items calls it several
        // times.
        onSuccess(t);
    }

    public void onError(Throwable throwable) {
        // Logging happens before any branch, so even a silent 503 is still logged.
        AppUtils.logException(throwable);
        if (throwable instanceof HttpException) {
            // 400/409 带错误 body 回调, 503 不回调
            HttpException exception = (HttpException) throwable;
            int httpCode = exception.code();
            switch (httpCode) {
                case 400:
                case 409:
                    // For 400 or 409, if either the response or its error body is null, no
                    // onFailure is called, just as with 503.
                    if (exception.response() != null && exception.response().errorBody() != null) {
                        String body;
                        try {
                            // string() consumes the body, so it can be read only once.
                            body = exception.response().errorBody().string();
                        } catch (IOException | NullPointerException e) {
                            e.printStackTrace();
                            // If reading fails, the bean is still built with an empty body rather
                            // than being dropped.
                            body = "";
                        }
                        onFailure(BaseErrorBean.getBean(httpCode, body));
                    }
                    break;
                case 503:
                    break;
                default:
                    // Any other status, such as 404 or 500, is reported with its code and no body.
                    onFailure(BaseErrorBean.getBean(httpCode, null));
                    break;
            }
        } else if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            BaseErrorBean errorBean = new BaseErrorBean();
            errorBean.setCode(exception.getCode());//业务错误码
            errorBean.setHttpState(exception.getHttpState());//http状态

            errorBean.setErrorBody(exception.getErrorBody());

            // Message priority, from lowest to highest: the exception's msg, then a non-boolean
            // String data, then a msg field in JSON data, then payload.msg. Each later source
            // overwrites the earlier one.
            if (AppUtils.hasText(exception.getMsg())) {
                errorBean.setMsg(exception.getMsg()); // 业务msg
            }
            // 业务msg, none业务data可能是msg
            if (exception.getData() instanceof String
                    && AppUtils.hasText(exception.getData().toString())) {
                String data = (String) exception.getData();
                // Example: data "Out of stock" replaces the message, while data "true" leaves the
                // exception's msg in place.
                if (data.equals("false") || data.equals("true")) {
                    // 不处理
                } else {
                    errorBean.setMsg(data);
                }
            } else if (exception.getData() instanceof JSONObject) {
                try {
                    // The data is re-parsed from its toString into a new JSONObject, so the
                    // exception's own object is not modified.
                    JSONObject json = new JSONObject(exception.getData().toString());
                    if (json.has("msg") && AppUtils.hasText(json.getString("msg"))) {
                        errorBean.setMsg(json.getString("msg"));
                    }

                    // payload only counts when it is itself a JSON object; a string payload is
                    // ignored.
                    if (json.has("payload") && json.get("payload") instanceof JSONObject) {
                        JSONObject payload = (JSONObject) json.get("payload");

                        if (payload.has("msg") && AppUtils.hasText(payload.getString("msg"))) {
                            errorBean.setMsg(payload.getString("msg"));
                        }
                    }
                } catch (JSONException e) {
                    // A JSONException midway keeps whatever message was already set, and onFailure
                    // still runs below.
                    e.printStackTrace();
                }
            } else if (AppUtils.hasText(exception.getMsg())) {
                errorBean.setMsg(exception.getMsg()); // 业务msg, 其次
            }

            // For an ApiException, onFailure is always called exactly once, whatever the data
            // looked like.
            onFailure(errorBean);
        } else {
            // Any other throwable, such as a timeout or an IOException, is reported with code -1
            // and no body.
            onFailure(BaseErrorBean.getBean(-1, null));
        }
    }

    public void onComplete() {
    }

    public void onSubscribe(Disposable d) {

    }
}
