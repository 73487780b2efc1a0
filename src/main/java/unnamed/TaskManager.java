/*
 * One shared instance sorts the given tasks with TaskSorter, then runs each task that is not
 * skipped and is ready, in that order. What run returns is stored under the task's class.
 * getResult reads that map back by class and gives null for a class that never ran.
 */
package unnamed;

import android.content.Context;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 启动任务管理：按依赖排好序（TaskSorter）后逐个运行，保存各任务的结果
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();

    private final Map<Class<?>, TaskResult<?>> results = new HashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public void start(Context context, BaseTask... tasks) {
        for (Task<?> task : TaskSorter.sort(Arrays.asList(tasks)).tasks) {
            BaseTask baseTask = (BaseTask) task;
            if (!baseTask.shouldSkip() && baseTask.isReady()) {
                // Keyed by runtime class, so a second task of the same class overwrites the first
                // one's result, and a skipped task leaves no entry.
                results.put(task.getClass(), new TaskResult<>(baseTask.run(context)));
            }
        }
    }

    @SuppressWarnings("unchecked")
    public <T> TaskResult<T> getResult(Class<? extends Task<?>> type) {
        return (TaskResult<T>) results.get(type);
    }
}
