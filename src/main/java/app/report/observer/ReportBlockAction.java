/*
 * Adapts a no-argument function to a permission Action: onAction ignores the list it receives and
 * invokes block, failing with a null-parameter error if block is null.
 */
package app.report.observer;

import com.branelor.worker.module.report.ReportActivity;
import com.yanzhenjie.permission.Action;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ReportBlockAction implements Action<List<String>> {
    public final Function0 block;

    public ReportBlockAction(Function0 block) {
        this.block = block;
    }

    @Override
    public final void onAction(List<String> obj) {
        Intrinsics.checkNotNullParameter(block, "$block");
        block.invoke();
    }
}
