/*
 * Adds applySchedulers so any Observable composes a fresh SchedulerTransformer.
 */
package com.obraren.variant_playlet.db

import io.reactivex.Observable

fun <T : Any?> Observable<T>.applySchedulers(): Observable<T> =
  compose(SchedulerTransformer.create())
