/*
 * Moves an Observable's subscription work and disposal onto the io pool and delivers its items on
 * the Android main thread; instances come only from create.
 */
package com.obraren.variant_playlet.db

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerTransformer<T : Any?> private constructor() : ObservableTransformer<T, T> {

  override fun apply(upstream: Observable<T>): ObservableSource<T> {
    // subscribeOn sets where the upstream callable runs, observeOn where downstream callbacks run.
    return upstream
      .subscribeOn(Schedulers.io())
      .unsubscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
  }

  companion object {
    @JvmStatic
    fun <T : Any?> create() = SchedulerTransformer<T>()
  }
}
