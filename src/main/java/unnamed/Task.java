/*
 * A startup task declares the task classes it depends on and, when run with a Context, returns a
 * result of type T.
 */
package unnamed;

import android.content.Context;

import java.util.List;

/**
 * 启动任务：它依赖的任务先于它运行
 */
public interface Task<T> {
    List<Class<? extends Task<?>>> getDependencies();

    int getDependencyCount();

    /** TaskSorter 把启用的任务排在未启用的之后 */
    boolean isEnabled();

    T run(Context context);
}
