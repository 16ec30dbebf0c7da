package app.resume.edit.listener;

import com.branelor.worker.module.resume.activity.ResumeEditOneActivity;

import java.util.List;

/**
 * Runs the stored block whenever a result arrives, ignoring the list that was delivered.
 */
public final class BlockInvokeObserver implements b.r.a.a {

    public final h.k.a.a block;

    public BlockInvokeObserver(h.k.a.a block) {
        this.block = block;
    }

    @Override
    public final void a(Object result) {
        h.k.a.a block = this.block;
        List list = (List) result;
        boolean createMode = ResumeEditOneActivity.isCreateMode;
        block.invoke();
    }
}
