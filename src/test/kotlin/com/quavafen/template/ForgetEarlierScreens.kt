package com.quavafen.template

import com.obraren.tool.core.bus.EventBus
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin

/**
 * Robolectric leaves the screens a test built alive when it ends, and the app's event bus lives as long as the
 * process: before each test, the bus forgets the observers and sticky events of the tests before it, so that
 * earlier tests' screens don't hear this test's events.
 */
class ForgetEarlierScreens : TestEnvironmentLifecyclePlugin {
    override fun onSetupApplicationState() {
        listOf("observers", "stickies").forEach {
            (EventBus::class.java.getDeclaredField(it).apply { isAccessible = true }.get(EventBus) as MutableMap<*, *>).clear()
        }
    }
}
