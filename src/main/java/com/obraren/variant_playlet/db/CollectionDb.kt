package com.obraren.variant_playlet.db

import android.annotation.SuppressLint
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.blankj.utilcode.util.Utils
import com.obraren.variant_playlet.data.VideoInfo
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

@Database(
  entities = [
    VideoInfo::class
  ],
  version = 1,
  exportSchema = false
)
abstract class CollectionDb : RoomDatabase() {
  abstract fun videoInfoDao(): VideoInfoDao

  companion object {

    private fun getDatabaseName(): String {
      return "db_zoom"
    }

    private var instance: CollectionDb? = null

    /**
     * Only an open instance is closed and cleared, so the next access builds a fresh one. Synchronized
     * like runWithDatabase, so a running block finishes first.
     */
    @Synchronized
    private fun closeDatabase() {
      if (instance?.isOpen == true) {
        instance?.close()
        instance = null
      }
    }

    /**
     * Creates a new instance of [CollectionDb] with the appropriate settings
     */
    private fun buildDatabase(): CollectionDb {
      // Main-thread queries are allowed so runWithDatabase can be called directly. A version bump
      // without a migration drops all rows.
      return Room.databaseBuilder(Utils.getApp(), CollectionDb::class.java, getDatabaseName())
        .allowMainThreadQueries()
        .fallbackToDestructiveMigration()
        .build()
    }

    /**
     * @see buildDatabase
     */
    private fun getOrCreateDatabase(): CollectionDb? {
      if (instance == null) {
        instance = buildDatabase()
      }
      return instance
    }

    @SuppressLint("CheckResult")
    fun <R> executeWithCallback(
      block: (VideoInfoDao) -> R,
      callback: (R?) -> Unit,
    ) {
      createObservable(block)
        .subscribe(object : Observer<R?> {
          override fun onSubscribe(d: Disposable) {
          }

          override fun onNext(t: R?) {
            callback(t)
          }

          // A block that returns null also ends up here, because RxJava 2 rejects null items, so
          // callers get null for both cases.
          override fun onError(e: Throwable) {
            callback(null)
          }

          override fun onComplete() {
          }
        })
    }

    fun <R> executeAndForget(
      block: VideoInfoDao.() -> R,
    ) {
      // The result and any error (a null result among them) are dropped. The block still runs on io.
      createObservable(block)
        .subscribe({}, {})
    }

    fun closeAsync() {
      // Runs on io so closing never blocks the caller.
      Observable.fromCallable {
        closeDatabase()
      }
        .subscribeOn(Schedulers.io())
        .subscribe()
    }

    private fun <R> createObservable(
      toExecute: (VideoInfoDao) -> R,
    ): Observable<R> {
      return Observable
        .fromCallable {
          runWithDatabase(toExecute)
        }
        .applySchedulers()
    }

    /**
     * Synchronized on the companion, so lazy creation and every block run one at a time across
     * threads.
     */
    @Synchronized
    fun <R> runWithDatabase(toExecute: (VideoInfoDao) -> R): R = toExecute(
      getOrCreateDatabase()?.videoInfoDao() ?: buildDatabase().videoInfoDao(),
    )
  }
}
