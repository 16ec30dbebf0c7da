/*
 * Adapts a no-argument Kotlin function to a permission-library action, so the function runs each
 * time the action fires.
 */
package app.resume.edit.listener;

import com.yanzhenjie.permission.Action;

import kotlin.jvm.functions.Function0;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import java.util.List;

public final class BlockInvokeAction implements Action<List<String>> {

    public final Function0 block;

    public BlockInvokeAction(Function0 block) {
        this.block = block;
    }

    @Override
    public final void onAction(List<String> result) {
        // The permission list passed in is ignored.
        block.invoke();
    }
}
