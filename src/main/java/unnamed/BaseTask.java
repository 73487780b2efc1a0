/*
 * By default a task has no dependencies, is not enabled, is not blocking, is never skipped and is
 * always ready. run hands over to start, which returns null unless a subclass overrides it.
 */
package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * 启动任务的基类。任务写 run，或写 start（run 交给它）；shouldSkip 或未 isReady 的任务不运行。
 */
public abstract class BaseTask implements Task<Object> {

    @Override
    public List<Class<? extends Task<?>>> getDependencies() {
        return Collections.emptyList();
    }

    @Override
    public int getDependencyCount() {
        // Counts the entries of getDependencies, so an overriding list of two classes gives 2.
        return getDependencies().size();
    }

    @Override
    public boolean isEnabled() {
        return false;
    }

    @Override
    public Object run(Context context) {
        return start(context);
    }

    public Object start(Context context) {
        return null;
    }

    public boolean isBlocking() {
        return false;
    }

    public boolean shouldSkip() {
        return false;
    }

    public boolean isReady() {
        return true;
    }
}
