/*
 * Orders tasks by their declared dependencies using a counter-based topological sort keyed by task
 * class. Tasks with no dependencies are queued first. Each dequeued task lowers its dependents'
 * counters, and a dependent is queued when its counter reaches zero. Disabled tasks are placed
 * before enabled ones.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskSorter {

    public static SortedTasks sort(List<? extends Task<?>> tasks) {

        Map<Class, Integer> dependencyCounters = new HashMap<>();
        Deque<Class> queue = new ArrayDeque<>();
        Map<Class, Task<?>> taskKey = new HashMap<>();
        Map<Class, List<Class>> depMap = new HashMap<>();

        for (Task<?> task : tasks) {
            // Tasks are keyed by class, so a later task of the same class replaces an earlier one
            // here and in the counters.
            taskKey.put(task.getClass(), task);

            // The counter comes from getDependencyCount while the edges come from getDependencies.
            // If the count exceeds the listed dependencies present in tasks, or the dependencies
            // form a cycle, the task never reaches zero and is left out of the result.
            int count = task.getDependencyCount();
            dependencyCounters.put(task.getClass(), count);
            if (count == 0) {
                queue.offer(task.getClass());
            } else {
                for (Class<? extends Task<?>> dep : task.getDependencies()) {
                    List<Class> list = depMap.get(dep);
                    if (list == null) {
                        list = new ArrayList<>();
                        depMap.put(dep, list);
                    }
                    list.add(task.getClass());
                }
            }
        }

        List<Task> sorted = new ArrayList<>();
        List<Task> disabled = new ArrayList<>();
        List<Task> enables = new ArrayList<>();

        while (!queue.isEmpty()) {
            Class clazz = queue.poll();
            Task task = taskKey.get(clazz);

            if (task.isEnabled()) {
                enables.add(task);
            } else {
                disabled.add(task);
            }

            if (depMap.containsKey(clazz)) {
                for (Class depClazz : depMap.get(clazz)) {
                    // Example: C depends on A and B, so its count starts at 2. After A it drops to
                    // 1, and after B it reaches 0 and C is queued.
                    final Integer i = dependencyCounters.get(depClazz) - 1;
                    dependencyCounters.put(depClazz, i);
                    if (i == 0) {
                        queue.offer(depClazz);
                    }
                }
            }

        }

        // Each group keeps queue order.
        sorted.addAll(disabled);
        sorted.addAll(enables);

        return new SortedTasks(sorted, taskKey, depMap);
    }

}
