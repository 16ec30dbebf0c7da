package app.work.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Adapts a Kotlin block to the b.r.a.a callback, ignoring the argument passed in.
 */
public final class WorkDetailBlockCallback implements b.r.a.a {
    public final Function0<Unit> block;

    public WorkDetailBlockCallback(Function0<Unit> function0) {
        this.block = function0;
    }

    @Override
    public final void a(Object obj) {
        block.invoke();
    }
}
