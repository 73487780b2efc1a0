/*
 * Holds the order TaskSorter produced; only the list is kept, and TaskManager.start runs the tasks
 * in that order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * TaskSorter 排好的任务。按类找任务的表和依赖关系表只在排序时用到，不保留。
 */
public class SortedTasks {
    public final List<Task> tasks;

    public SortedTasks(List<Task> tasks, Map<Class, Task<?>> taskMap, Map<Class, List<Class>> dependents) {
        this.tasks = tasks;
    }
}
