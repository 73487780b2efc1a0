/*
 * Gives a screen a list of videos and a boolean state flag; the list is either read from the
 * device's MediaStore or is a single sample entry. loadVideoList checks read-storage permission
 * first, then queries on Dispatchers.IO inside viewModelScope and publishes the rows through
 * videoListLiveData; loadSampleVideos replaces that list with one remote sample. Every publish
 * uses postValue, so these methods can be called off the main thread, and observers see only the
 * read-only LiveData views.
 */
package com.obraren.variant_playlet.vm

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obraren.variant_playlet.data.VideoInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CustomViewModel : ViewModel() {

    companion object {
        const val SAMPLE_TITLE = "向日葵"
        // 播放地址示例:向日葵
        const val SAMPLE_VIDEO_URL = "https://assets.example/web_static_assets/koi/WinningCheckrc-upload-1676614927322-2/ade3055c-c1ab-402d-a236-e0dfab2ab2a0.mp4"

        /**
         * 20 * 1024 * 1024 = 20,971,520 bytes; DELAY_MS is 3,000 and TIMEOUT_MS is 20,000
         * milliseconds.
         */
        const val MAX_SIZE_BYTES = 20 * 1024 * 1024
        const val DELAY_MS = 3 * 1000

        const val TIMEOUT_MS = 20 * 1000
    }

    private val videoListLiveData = MutableLiveData<MutableList<VideoInfo>>()
    val videoList: LiveData<MutableList<VideoInfo>> = videoListLiveData

    private val stateLiveData = MutableLiveData<Boolean>()
    val state: LiveData<Boolean> = stateLiveData

    private fun hasStoragePermission(context: Context): Boolean {
        // Below API 23 this returns false whatever the manifest says, so loadVideoList then posts
        // an empty list.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED
    }

    fun postStateTrue() {
        stateLiveData.postValue(true)
    }

    fun loadVideoList(context: Context) {
        if (!hasStoragePermission(context)) {
            // An empty list is posted rather than nothing, so observers still get a result.
            videoListLiveData.postValue(mutableListOf())
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
                val videoList = mutableListOf<VideoInfo>()
                val projection = arrayOf(
                    MediaStore.Video.Media._ID,
                    MediaStore.Video.Media.TITLE,
                    MediaStore.Video.Media.DATA,
                    MediaStore.Video.Media.SIZE,
                    MediaStore.Video.Media.DURATION
                )
                try {
                    // Rows come highest _ID first; if the query returns null, the use block is
                    // skipped and no list is posted.
                    context.contentResolver.query(
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                        projection,
                        null,
                        null,
                        "${MediaStore.Video.Media._ID} desc"
                    )?.use { cursor ->
                        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
                        // getColumnIndexOrThrow throws if a column is missing, and the catch below
                        // turns that into an empty list.
                        val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)
                        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
                        val sizeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.SIZE)
                        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
                        while (cursor.moveToNext()) {
                            val fileSize = cursor.getLong(sizeColumn)
                            val duration = cursor.getLong(durationColumn)
                            val videoInfo = VideoInfo().apply {
                                // The id is read as Int, while size and duration are read as Long.
                                id = cursor.getInt(idColumn)
                                title = cursor.getString(titleColumn)
                                path = cursor.getString(dataColumn)
                                size = fileSize
                                this.duration = duration
                            }
                            videoList.add(videoInfo)
                        }
                        cursor.close()
                        // postValue is required here because this runs on an IO thread.
                        videoListLiveData.postValue(videoList)
                    }
            } catch (e: Exception) {
                // Any failure, such as a SecurityException from the query, yields an empty list
                // instead of a crash.
                videoListLiveData.postValue(mutableListOf())
            }
        }
    }

    /**
     * 发一条模拟视频数据
     */
    fun loadSampleVideos() {
        // Replaces any loaded list with one entry whose path is a remote URL rather than a local
        // file, marked with isFavorite = 1.
        videoListLiveData.postValue(
            mutableListOf<VideoInfo>().apply {
                add(
                    VideoInfo().apply {
                        title = SAMPLE_TITLE
                        path = SAMPLE_VIDEO_URL
                        isFavorite = 1
                    }
                )
            }
        )
    }
}
