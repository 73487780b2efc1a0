/*
 * Shows saved videos from CollectionDb, either the locked rows or the unlocked ones depending on
 * the routed isPwd flag, and lets the user tick rows to lock or delete them. Each refresh clears
 * videoList, runs a query through CollectionDb.executeAndForget and posts the result back to the
 * main thread, where it refills the list the adapter draws. The title bar's right button toggles
 * edit mode, and in edit mode a row tap flips its isChecked flag instead of opening the detail
 * screen. Lock and delete read the checked rows through getSelectionPair, write them in a database
 * block, then leave edit mode and reload.
 */
package com.obraren.variant_playlet.activity

import android.view.LayoutInflater

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.activity.AbstractActivity
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.variant_playlet.R
import com.obraren.variant_playlet.adapter.MyVideoAdapter
import com.obraren.variant_playlet.data.VideoInfo
import com.obraren.variant_playlet.databinding.ActivityMyVideoBinding
import com.obraren.variant_playlet.db.CollectionDb
import com.obraren.variant_playlet.dialog.DeleteConfirmDialog
import com.obraren.variant_playlet.dialog.LockConfirmDialog

@Route(path = "/playlet/myvideoActivity")
class MyVideoActivity : AbstractActivity<ActivityMyVideoBinding>() {

    @Autowired(name = "mIsPwd")
    @JvmField
    var isPwd: Boolean = false

    private val videoList = mutableListOf<VideoInfo>()

    /**
     * The adapter is built with this same videoList instance, so every change below mutates the
     * list in place and then calls a notify method.
     */
    private var adapter: MyVideoAdapter = MyVideoAdapter(videoList)
    private var isEditMode:Boolean = false

    /**
     * Reloads each time the screen returns to the foreground, in addition to the load from
     * initData.
     */
    override fun onResume() {
        super.onResume()
        updateData()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityMyVideoBinding {
        return ActivityMyVideoBinding.inflate(inflater);
    }

    override fun initData() {
        updateData()
    }

    override fun initView() {
        // Injection has to run before isPwd is read on the next line; without it isPwd keeps its
        // default false and the unlocked list is shown.
        ARouter.getInstance().inject(this)
        if (isPwd){
            binding.titleBar.setBarTitle("加密列表")
            binding.lockButton.gone()
        }else{
            binding.titleBar.setBarTitle("我的视频")
        }
        // Leaving edit mode hides the batch and sort bars, restores the edit icon and clears every
        // tick; entering shows the bars and the cancel icon, and shows the checkboxes with every
        // row unchecked.
        binding.titleBar.setOnRightClickListener {
            if (isEditMode){
                isEditMode = false
                setupEditBar()
                resetCheckState()
            }else{
                isEditMode = true
                binding.batchLayout.show()
                binding.sortLayout.show()
                binding.titleBar.setBarRightView(R.mipmap.icon_cancel_text)
                showCheckOutLayout()
            }
        }


        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
            adapter = this@MyVideoActivity.adapter
        }

        // position indexes videoList directly, which works because the adapter draws that same
        // list.
        adapter.setOnItemClickListener { adapter, view, position ->
            if (isEditMode){
                videoList[position].isChecked = !videoList[position].isChecked
                this@MyVideoActivity.adapter.notifyItemChanged(position)
            }else{
                ARouter.getInstance().build("/playlet/videoInfoActivity")
                    .withString("mVideoPath", videoList[position].path)
                    .withParcelable("mVideoInfo", videoList[position])
                    .navigation()
            }
        }
        binding.lockButton.setOnClickListener {
            // The dialog text is taken when the button is tapped, so with nothing checked the
            // toast appears then and the dialog opens with empty text.
            LockConfirmDialog(getSelectionPair("加密").first){
                // isLock is set before insertAll so the rows written back carry the locked flag;
                // updateData then reloads the unlocked list without them. The selection is read here,
                // on the main thread: with none, getSelectionPair shows a toast.
                val selected = getSelectionPair("加密").second
                setVideosLocked(selected)
                CollectionDb.executeAndForget {
                    // The copy holds the same VideoInfo objects, so clearing the flags here also
                    // changes the rows still in videoList.
                    val list:MutableList<VideoInfo> = mutableListOf()
                    list.addAll(selected)
                    list.forEach {
                        it.isChecked = false
                        it.isShowCheckOutLayout = false
                    }
                    insertAll(list)
                    // The async block runs off the main thread, so view changes and the reload are posted back.
                    MainThreadUtils.post {
                        isEditMode = false
                        setupEditBar()
                        updateData()
                    }
                }
            }.show(supportFragmentManager,"lock")
        }

        binding.deleteButton.setOnClickListener {
            // Uses the default action of getSelectionPair, so its toast names deletion when
            // nothing is checked.
            DeleteConfirmDialog("确认删除文件夹的视频",getSelectionPair().first,{
                val selected = getSelectionPair().second
                CollectionDb.executeAndForget {
                    // With nothing checked, selected is the empty list from getSelectionPair.
                    deleteAll(selected)
                    MainThreadUtils.post {
                        isEditMode = false
                        setupEditBar()
                        updateData()
                    }
                }
            }).show(supportFragmentManager,"delete")
        }
    }

    /**
     * Only restores the bars and icon and leaves the check flags as they are; the lock and delete
     * paths call updateData after it, which replaces the rows.
     */
    private fun setupEditBar() {
        binding.batchLayout.hide()
        binding.sortLayout.hide()
        binding.titleBar.setBarRightView(R.mipmap.icon_edit_text)
    }

    /**
     * Clears both flags on every row and redraws the whole list, since any row may have changed.
     */
    private fun resetCheckState(){
        for (i in 0 until videoList.size){
            videoList[i].isChecked = false
            videoList[i].isShowCheckOutLayout = false
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * Keeps list order, so the title that getSelectionPair shows first is the topmost checked row.
     */
    private fun getCheckedVideos():List<VideoInfo>{
        val list = mutableListOf<VideoInfo>()
        for (i in 0 until videoList.size){
            if (videoList[i].isChecked)
                list.add(videoList[i])
        }
        return list
    }


    /**
     * Changes the objects in memory only; the value reaches the database through the insertAll
     * call that follows.
     */
    private fun setVideosLocked(list:List<VideoInfo>){
        list.forEach {
            it.isLock = 1
        }
    }

    /**
     * First is the dialog text, second the checked rows. One row gives its title; several give the
     * first title plus "\n...", e.g. "A\n..." for A and B. None shows a toast that names the action
     * and returns an empty text and list.
     */
    private fun getSelectionPair(action:String = "删除"):Pair<String,List<VideoInfo>>{
        val list = getCheckedVideos()
        if (list.isEmpty()){
            ToastUtils.showSingleToast(this,"请选择要${action}的视频")
            return Pair<String,List<VideoInfo>>("", mutableListOf())
        }else if (list.size == 1){
            return Pair<String,List<VideoInfo>>(list[0].title,list)
        }else{
            return Pair<String,List<VideoInfo>>(""+list[0].title+"\n...",list)
        }
    }

    /**
     * Every tick is cleared when edit mode starts, so no selection carries over from an earlier
     * session.
     */
    private fun showCheckOutLayout(){
        for (i in 0 until videoList.size){
            videoList[i].isChecked = false
            videoList[i].isShowCheckOutLayout = true
        }
        adapter.notifyDataSetChanged()
    }

    private fun updateData(){
        // Cleared again inside each posted block, so when the onResume and initData refreshes both
        // land, the last result replaces the rows instead of appending a second copy. The adapter is
        // told at once, so the rows already shown go until the query returns.
        videoList.clear()
        adapter.notifyDataSetChanged()
        // isPwd picks the query: getLocked for the locked list, getUnlocked otherwise.
        if (isPwd){
            CollectionDb.executeAndForget {
                val list:List<VideoInfo>? = getLocked()
                // When the query returns null, nothing is posted and the list stays empty after
                // the clear above.
                list?.let {
                    MainThreadUtils.post {
                        videoList.clear()
                        videoList.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }else{
            CollectionDb.executeAndForget {
                val list:List<VideoInfo>? = getUnlocked()
                list?.let {
                    MainThreadUtils.post {
                        videoList.clear()
                        videoList.addAll(it)
                        adapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }
}
