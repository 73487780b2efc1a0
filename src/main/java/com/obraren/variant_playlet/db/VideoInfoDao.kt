/*
 * Room DAO for video_info: replacing inserts, deletes by entity, id list or unprotected flag
 * state, and reads filtered by isLock and isFavorite.
 */
package com.obraren.variant_playlet.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obraren.variant_playlet.data.VideoInfo

@Dao
interface VideoInfoDao {
  @Insert(onConflict = OnConflictStrategy.REPLACE)
  fun insert(videoInfo: VideoInfo)

  @Delete
  fun delete(videoInfo: VideoInfo)

  @Delete
  fun deleteAll(videoInfos: List<VideoInfo>): Int

  @Query("DELETE FROM video_info WHERE id IN (:id)")
  fun deleteByIds(id: List<Int>): Int

  /**
   * Keeps a row if isLock or isFavorite is nonzero; returns rows removed.
   */
  @Query("DELETE FROM video_info WHERE isLock = 0 AND isFavorite = 0")
  fun deleteUnprotected(): Int

  @Query("SELECT * FROM video_info WHERE isLock = 1")
  fun getLocked(): List<VideoInfo>?

  @Query("SELECT * FROM video_info WHERE isLock = 0")
  fun getUnlocked(): List<VideoInfo>?

  @Query("SELECT * FROM video_info WHERE isLock = 0 AND isFavorite = 1")
  fun getUnlockedFavorites(): List<VideoInfo>?

  fun insertAll(info: List<VideoInfo>) {
    // One insert call per item, so a later duplicate key replaces an earlier one.
    for (item in info) {
      insert(item)
    }
  }
}
