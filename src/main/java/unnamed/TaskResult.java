/*
 * Wraps the value a task's run returned, as TaskManager stores it for each task class.
 */
package unnamed;

/**
 * 启动任务运行后的结果
 */
public class TaskResult<T> {
    public final T value;

    public TaskResult(T value) {
        this.value = value;
    }
}
