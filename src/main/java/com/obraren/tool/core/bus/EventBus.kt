/*
 * Each observer is registered under a key, together with its owner and its boxed value type.
 * publish moves to the main thread, updates the sticky map, and hands the value to a copy of that
 * key's observer list. An observer registered later receives the key's stored sticky value at
 * once.
 */
package com.obraren.tool.core.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 应用内事件总线：每个 key 一组观察者，发出时就交给其中生命周期未销毁的每一个（界面在后台也收到），销毁时解绑。
 * 普通事件只发给已在观察的一方；粘性事件（postWithSticky、putValue）也会发给之后才开始观察的一方。
 * 观察者只收到与其类型相符的值。
 */
object EventBus {

    /**
     * Pairs a callback with its owner, whose state is checked before each delivery, and with the
     * class a value must be an instance of.
     */
    private class Observer(val owner: LifecycleOwner, val type: Class<*>, val onEvent: (Any) -> Unit)

    private val observers = HashMap<String, MutableList<Observer>>()

    /**
     * Holds the last sticky value per key. A key is present only after postWithSticky or putValue,
     * and a later plain post removes it.
     */
    private val stickies = HashMap<String, Any?>()

    private fun <T : Any> observeTyped(key: String, owner: LifecycleOwner, type: Class<T>, onEvent: (T) -> Unit) {
        /**
         * A destroyed owner never sends ON_DESTROY again, so an observer registered for it could
         * never be removed.
         */
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        /**
         * isInstance is false for every value on a primitive class, so Int::class.java becomes
         * java.lang.Integer, which a posted 5 matches.
         */
        val boxed = type.kotlin.javaObjectType   // Boolean::class.java is the primitive boolean
        val observer = Observer(owner, boxed) { onEvent(boxed.cast(it)!!) }
        observers.getOrPut(key) { ArrayList() }.add(observer)
        /**
         * On ON_DESTROY only this observer is removed; other observers of the key keep their
         * entries.
         */
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) observers[key]?.remove(observer)
        })
        /**
         * containsKey, not a null check, decides the replay; a stored null is then dropped by the
         * type check in deliver.
         */
        if (stickies.containsKey(key)) deliver(observer, stickies[key])
    }

    private fun deliver(observer: Observer, value: Any?) {
        // isInstance(null) is false, so null reaches no observer. A posted "5" sent to an Int
        // observer is skipped the same way.
        if (observer.owner.lifecycle.currentState != Lifecycle.State.DESTROYED && observer.type.isInstance(value)) {
            observer.onEvent(value!!)
        }
    }

    private fun publish(key: String, value: Any?, sticky: Boolean) {
        // A call made off the main thread is posted there again, so callbacks and map writes for
        // published events run on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            Handler(Looper.getMainLooper()).post { publish(key, value, sticky) }
            return
        }
        // A non-sticky post clears any sticky value, so an observer that starts later gets neither
        // the old value nor the new one.
        if (sticky) stickies[key] = value else stickies.remove(key)
        // toList copies the list first, because a callback may add observers to this key or remove
        // them while the loop runs.
        observers[key]?.toList()?.forEach { deliver(it, value) }
    }

    fun <T : Any> observe(key: String, owner: LifecycleOwner, type: Class<T>, onEvent: (T) -> Unit) =
        observeTyped(key, owner, type, onEvent)

    /**
     * Although the parameter type is Int?, null is never delivered, because deliver drops null
     * values.
     */
    fun observe(key: String, owner: LifecycleOwner, onEvent: (Int?) -> Unit) =
        observeTyped(key, owner, Int::class.javaObjectType, onEvent)

    fun observeInt(key: String, owner: LifecycleOwner, onEvent: (Int) -> Unit) =
        observeTyped(key, owner, Int::class.javaObjectType, onEvent)

    fun observeString(key: String, owner: LifecycleOwner, onEvent: (String) -> Unit) =
        observeTyped(key, owner, String::class.java, onEvent)

    fun post(key: String, value: Any?) = publish(key, value, false)

    fun postInt(key: String, value: Int) = post(key, value)

    fun postString(key: String, value: String) = post(key, value)

    fun send(key: String, value: Any?) = post(key, value)

    fun postWithSticky(key: String, value: Any?) = publish(key, value, true)

    /**
     * The value is cast to its class's object type before it is stored as sticky; a value of
     * another class throws ClassCastException.
     */
    fun <T : Any> putValue(key: String, type: Class<T>, value: T) = postWithSticky(key, type.kotlin.javaObjectType.cast(value))
}
