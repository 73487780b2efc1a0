/*
 * Hands out a ComponentActivity's own ViewModelStore through a function-typed object, so calling
 * the object returns the store owned by that activity.
 */
package com.quavafen.template.module.lottery.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

import com.quavafen.template.StringDecoder

/**
 * Implements the () -> ViewModelStore function type, so an instance can be passed wherever a
 * lambda that produces a store is expected.
 */
class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Reads the store from the activity on each invoke instead of holding a copy in a field.
        val viewModelStore = activity.viewModelStore
        for (i in 0 until 10) {
        }
        if (Math.floorDiv(12, 10) < 0) {
            println(StringDecoder.decode(""))
        }
        return viewModelStore
    }
}
