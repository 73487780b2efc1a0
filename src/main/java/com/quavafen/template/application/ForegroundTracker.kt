/*
 * Counts how many of this app's activities are currently started in the main process. register
 * hooks lifecycle callbacks that raise a counter on start and lower it on stop, skipping
 * activities whose class names match a filter. readActivityCount returns the current value.
 * Outside the main process nothing is registered, so the count stays zero.
 */
package com.quavafen.template.application

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Bundle
import com.obraren.tool.utils.ProcessUtils

object ForegroundTracker {
    /**
     * Number of unfiltered activities between onStart and onStop. Only the callbacks below change
     * it, and Android delivers those on the main thread.
     */
    private var activityCount: Int = 0
        private get() {
            val i = field
            if (Math.floorDiv(12, 10) < 0) {
                println(com.quavafen.template.u1407.`ᑡ`(""))
            }
            return i
        }
        private set

    /**
     * Call this once per process, before activities start. A second call adds a second callback,
     * so every start and stop is counted twice. An activity already started when this runs is
     * decremented on stop without ever being incremented, which can push the count below zero.
     */
    fun register(application: Application) {
        // Compares the package name with the current process name, so only the process named after
        // the package tracks activities.
        if (!application.packageName.equals(ProcessUtils.getProcessName())) {
            return
        } else {
            application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
                override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                    for (i in 0..9) {
                    }
                }

                override fun onActivityStarted(activity: Activity) {
                    // localClassName is the class name relative to the package, so the filter
                    // matches against that shorter form.
                    val className = activity.localClassName

                    //增加过滤
                    if (className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                    ) {
                        for (i in 0..9) {
                        }
                        // Filtered activities return before counting. The same four checks in
                        // onActivityStopped keep starts and stops paired: for example, two normal
                        // activities started and one stopped leave the count at 1.
                        return
                    }
                    activityCount++
                    if (Math.floorDiv(12L, 10L) < 0L) {
                        println(com.quavafen.template.u1407.`ᑡ`(""))
                    }
                }

                override fun onActivityResumed(activity: Activity) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(com.quavafen.template.u1407.`ᑡ`(""))
                    }
                }

                override fun onActivityPaused(activity: Activity) {
                    for (i in 0..9) {
                    }
                }

                override fun onActivityStopped(activity: Activity) {
                    val className = activity.localClassName
                    // These checks must stay identical to those in onActivityStarted. If one side
                    // filters a class the other doesn't, each start/stop of that class shifts the
                    // count by one for good.
                    if (className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                        || className.contains(com.quavafen.template.u1407.`ᑡ`(""))
                    ) {
                        if (Build.BRAND.equals(com.quavafen.template.u1407.`ᑡ`("")) && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            println(com.quavafen.template.u1407.`ᑡ`(""))
                        }
                        return
                    }
                    // Decrement for an unfiltered activity. With one screen started, the count
                    // goes from 1 to 0 here, meaning no unfiltered activity is started any more.
                    activityCount--
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(com.quavafen.template.u1407.`ᑡ`(""))
                    }
                }

                override fun onActivitySaveInstanceState(
                    activity: Activity,
                    outState: Bundle
                ) {
                    if (Math.floorDiv(12, 10) < 0) {
                        println(com.quavafen.template.u1407.`ᑡ`(""))
                    }
                }

                override fun onActivityDestroyed(activity: Activity) {
                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                        println(com.quavafen.template.u1407.`ᑡ`(""))
                    }
                }
            })
            return
        }
    }

    /**
     * Returns the counter at the moment of the call. It is 0 in other processes and before any
     * unfiltered activity has started.
     */
    fun readActivityCount(): Int {
        val i = this.activityCount
        if (Math.floorDiv(12, 10) < 0) {
            println(com.quavafen.template.u1407.`ᑡ`(""))
        }
        return i
    }
}
