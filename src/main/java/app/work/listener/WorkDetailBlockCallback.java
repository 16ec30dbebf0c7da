package app.work.listener;

import com.yanzhenjie.permission.Action;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin block to the permission Action callback, ignoring the argument passed in.
 */
public final class WorkDetailBlockCallback implements Action<List<String>> {
    public final Function0<Unit> block;

    public WorkDetailBlockCallback(Function0<Unit> function0) {
        this.block = function0;
    }

    @Override
    public final void onAction(List<String> obj) {
        block.invoke();
    }
}
