/*
 * Holds a response code, a payload and a message, all final, plus an error bean that stays
 * mutable. The error bean is set by the four-argument constructor or assigned later. Success
 * depends only on the code.
 */
package app.mvvm;

import com.branelor.basic_core.bean.BaseErrorBean;

/**
 *
 * @param <T> 业务 数据实体
 */
public class ApiResult<T> {

    public final int code;
    public final T data;
    public final String message;

    public BaseErrorBean errorBean;


    public ApiResult(int code, T data, String message) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    public ApiResult(int code, T data, String message, BaseErrorBean errorBean) {
        this.code = code;
        this.data = data;
        this.message = message;
        this.errorBean = errorBean;
    }

    /**
     * Only code 0 counts as success, so any other value, including a negative one, is a failure.
     */
    public boolean isSuccess(){
        if (code == 0) return true;
       return false;
    }
}
