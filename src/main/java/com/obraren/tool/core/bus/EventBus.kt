package com.obraren.tool.core.bus

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * 应用内事件总线：每个 key 一条通道，观察者随生命周期自动解绑。
 * 普通事件只发给已在观察的一方；粘性事件（postWithSticky、putValue）也会发给之后才开始观察的一方。
 * 观察者只收到与其类型相符的值。
 */
object EventBus {

    private class Event(val value: Any?, val sticky: Boolean)

    private val channels = HashMap<String, MutableLiveData<Event>>()

    private fun channel(key: String) = synchronized(channels) { channels.getOrPut(key) { MutableLiveData() } }

    private fun <T : Any> observeTyped(key: String, owner: LifecycleOwner, type: Class<T>, onEvent: (T) -> Unit) {
        val channel = channel(key)
        val missed = channel.value?.takeUnless { it.sticky }
        val boxed = type.kotlin.javaObjectType   // Boolean::class.java is the primitive boolean
        channel.observe(owner) { event ->
            if (event !== missed && boxed.isInstance(event.value)) onEvent(boxed.cast(event.value)!!)
        }
    }

    private fun publish(key: String, event: Event) {
        if (Looper.myLooper() == Looper.getMainLooper()) channel(key).value = event else channel(key).postValue(event)
    }

    fun <T : Any> observe(key: String, owner: LifecycleOwner, type: Class<T>, onEvent: (T) -> Unit) =
        observeTyped(key, owner, type, onEvent)

    fun observe(key: String, owner: LifecycleOwner, onEvent: (Int?) -> Unit) =
        observeTyped(key, owner, Int::class.javaObjectType, onEvent)

    fun observeInt(key: String, owner: LifecycleOwner, onEvent: (Int) -> Unit) =
        observeTyped(key, owner, Int::class.javaObjectType, onEvent)

    fun observeString(key: String, owner: LifecycleOwner, onEvent: (String) -> Unit) =
        observeTyped(key, owner, String::class.java, onEvent)

    fun post(key: String, value: Any?) = publish(key, Event(value, false))

    fun postInt(key: String, value: Int) = post(key, value)

    fun postString(key: String, value: String) = post(key, value)

    fun send(key: String, value: Any?) = post(key, value)

    fun postWithSticky(key: String, value: Any?) = publish(key, Event(value, true))

    fun <T : Any> putValue(key: String, type: Class<T>, value: T) = postWithSticky(key, type.kotlin.javaObjectType.cast(value))
}
