package app.mvvm;

import e.q.i_2;
import e.q.o;
import e.q.p;

public class ResultLiveData<T extends ApiResult<?>> extends o<T> {

    /**
     * Flag and texts are public fields for callers; no method here reads them.
     */
    public boolean enabled = true;

    public String confirmText = "好的"; // 确认按钮

    public String loadingText = "加载中..."; // loading 文本


    @Override
    public void e(i_2 owner, p<? super T> observer) {
        super.e(owner, observer);
    }

    @Override
    public void f(p<? super T> observer) {
        super.f(observer);
    }

    @Override
    public void i(p<? super T> observer) {
        super.i(observer);
    }

    @Override
    public void j(T value) {
        super.j(value);
    }

    @Override
    public void k(T value) {
        super.k(value);
    }

    /**
     * Goes through super.j directly, bypassing any subclass override of j.
     */
    public void setResult(T t) {
        super.j(t);
    }
}
