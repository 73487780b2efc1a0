/*
 * Hosts the playlet home screen: a two-column grid of dramas from the drama SDK, a local-video
 * folder card with a count, and entry points to the password vault. Sample dramas fill the grid
 * first and are replaced whenever the DramaManager live data emits a non-empty list. A scan starts
 * only after storage permission is granted; the view model's videoList and state LiveData then
 * update the count, write the results into CollectionDb and show or hide the folder card. The
 * folder tap, the select button and the dialog callbacks all share one edit-mode flag, and
 * onResume re-reads the locked and unlocked counts from CollectionDb.
 */
package com.obraren.variant_playlet.fragment

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.sdk.dp.DPDrama
import com.tools.base.utils.PermissionRequester
import com.tools.base.utils.ext.gone
import com.tools.base.utils.ext.hide
import com.tools.base.utils.ext.show
import com.xm.ark.base.utils.toast.ToastUtils
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.utils.MainThreadUtils
import com.obraren.tool.utils.SpUtils
import com.obraren.variant_playlet.R
import com.obraren.variant_playlet.activity.SimpleDramaPlayActivity
import com.obraren.variant_playlet.adapter.HomeDramaAdapter
import com.obraren.variant_playlet.databinding.FragmentPlayletHomeBinding
import com.obraren.variant_playlet.db.CollectionDb
import com.obraren.variant_playlet.dialog.DeleteConfirmDialog
import com.obraren.variant_playlet.dialog.DocumentSelectDialog
import com.obraren.variant_playlet.dialog.OutPutPwdSafeDialog
import com.obraren.variant_playlet.dialog.ReNameDialog
import com.obraren.variant_playlet.dialog.SetPwdDialog
import com.obraren.variant_playlet.dialog.VerifyPwdDialog
import com.obraren.variant_playlet.pangrowth.DramaManager
import com.obraren.variant_playlet.pangrowth.SdkInitHelper
import com.obraren.variant_playlet.vm.CustomViewModel

/**
 * 首页
 */
@Route(path = "/playlet/homepage")
class PlayLetHomeFragment : AbstractFragment<FragmentPlayletHomeBinding>() {

    /**
     * Delegated by viewModels, so the view model is scoped to this fragment and its LiveData
     * outlives configuration changes but not removal of the fragment.
     */
    private val viewModel by viewModels<CustomViewModel>()

    /**
     * True while the select dialog flow is active; while it is set, tapping the folder card does
     * not navigate.
     */
    private var isEditMode = false

    /**
     * Cleared after the first resume that finds no unlocked entries, so sample videos are loaded
     * at most once per fragment instance.
     */
    private var firstLoad = true
    /**
     * Backing list shared with the adapter; only submitDramas replaces its contents, inside a
     * posted main-thread block.
     */
    private val dramas = mutableListOf<DPDrama>()
    private val adapter = HomeDramaAdapter(dramas)

    override fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?
    ): FragmentPlayletHomeBinding {
        return FragmentPlayletHomeBinding.inflate(inflater)
    }

    /**
     * The scan is started only from onGranted, so a denial just shows a toast and leaves the
     * current count unchanged.
     */
    private fun checkStoragePermissionAndScan() {
        PermissionRequester.requestStorage(
            requireContext(),
            "playlet_home_fragment",
            object : PermissionRequester.PermissionCallback() {
                override fun onGranted() {
                    viewModel.loadVideoList(requireContext())
                    ToastUtils.showSingleToast(requireContext(), "扫描视频中，需要较长时间，请稍后")
                }

                override fun onDenied() {
                    super.onDenied()
                    ToastUtils.showSingleToast(requireContext(), "请开启存储权限")
                }
            })
    }

    /**
     * The SDK is initialised only while an activity is attached; the samples fill the grid until
     * the live data delivers.
     */
    private fun initDramaSdk() {
        activity?.let {
            SdkInitHelper.init(it.application)
        }
        submitDramas(DramaManager.getSampleDramas())
        // Bound to viewLifecycleOwner, so the observer is removed with the view; a null emission
        // becomes an empty list, which submitDramas ignores.
        DramaManager.getDramaListLiveData().observe(viewLifecycleOwner) { submitDramas(it.orEmpty()) }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)
        (binding.recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter
        // position indexes dramas directly, which matches the adapter because both use the same
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val drama = dramas[position]
            SimpleDramaPlayActivity.launchById(requireContext(), drama.id)
        }
    }

    /**
     * The vault password is read from SpUtils under key_lock_video_pwd; an empty or missing value
     * leads to first-time setup instead of verification.
     */
    private fun showPwdDialog() {
        if (TextUtils.isEmpty(SpUtils.getString("key_lock_video_pwd"))) {
            //保险柜的密码为空的时候
            OutPutPwdSafeDialog {
                SetPwdDialog().show(childFragmentManager, "SetPwdDialog")
            }.show(childFragmentManager, "OutPutPwdSafeDialog")
        } else {
            //保险柜的密码不为空的时候
            VerifyPwdDialog().show(childFragmentManager, "VerifyPwdDialog")
        }
    }

    /**
     * Empty lists are ignored, so the grid keeps what it already shows; for example, the samples
     * stay if the SDK emits an empty list. Posting keeps the list change and the notify together
     * on the main thread.
     */
    private fun submitDramas(list: List<DPDrama>) {
        if (list.isNotEmpty()) {
            MainThreadUtils.post {
                dramas.clear()
                dramas.addAll(list)
                adapter.notifyDataSetChanged()
            }
        }
    }

    override fun initData() {
        initDramaSdk()

        // An empty scan still shows 1, the same figure used when sample videos are loaded. A
        // non-empty result shows its size, is inserted into CollectionDb, and then the event bus
        // flag is set to announce the new entries.
        viewModel.videoList.observe(viewLifecycleOwner) {
            if (it.isEmpty()) {
                //扫描完了,但是没有扫描到本地视频
                binding.countText.text = "1"
            } else {
                //扫描完了,扫描到本地视频
                binding.countText.text = it.size.toString()
                CollectionDb.executeAndForget {
                    insertAll(it)
                    EventBus.putValue("key_is_add_default_drama", Boolean::class.java, true)
                }
            }
        }
        // true shows the folder card and false hides it; postStateTrue after a delete relies on
        // this to show the card again.
        viewModel.state.observe(viewLifecycleOwner) { isScanning ->
            if (isScanning) {
                binding.myVideoLayout.show()
            } else {
                binding.myVideoLayout.hide()
            }
        }
    }

    override fun initView() {
        //保险柜的点击功能
        binding.verifyPwdView.setOnClickListener {
            ARouter.getInstance().build("/playlet/verifyPwdActivity").navigation()
        }

        //扫描相册的点击功能
        binding.scanView.setOnClickListener {
            checkStoragePermissionAndScan()
        }
        binding.passwordView.setOnClickListener {
            showPwdDialog()
        }

        //添加视频的点击功能
        binding.myVideoLayout.setOnClickListener {
            // Opens the video list without the password flag, and only outside edit mode.
            if (!isEditMode) ARouter.getInstance().build("/playlet/myvideoActivity").withBoolean("mIsPwd", false).navigation()
        }

        //删除,多选,重命名视频的点击功能
        binding.selectView.setOnClickListener {
            if (isEditMode) {
                binding.selectIcon.visibility = View.GONE
            } else {
                binding.selectIcon.visibility = View.VISIBLE
                binding.selectIcon.background = ContextCompat.getDrawable(requireContext(), R.mipmap.icon_checked)
                DocumentSelectDialog({
                    //删除
                    DeleteConfirmDialog("确认删除文件夹", binding.folderNameText.text.toString(), {

                        viewModel.postStateTrue()
                        // Edit mode ends, so taps on myVideoLayout open it again.
                        isEditMode = false

                        //隐藏编辑模式该有的view
                        binding.selectIcon.gone()
                        binding.selectView.gone()

                        // Deletes the unprotected entries through CollectionDb, after the UI has
                        // already left edit mode.
                        CollectionDb.executeAndForget {
                            deleteUnprotected()

                        }
                    })
                        .show(childFragmentManager, "DeleteConfirmDialog")
                }, {
                    //rename
                    ReNameDialog { name ->
                        binding.folderNameText.text = name
                        //切换标记
                        isEditMode = !isEditMode
                        //隐藏编辑模式该有的view
                        binding.selectIcon.visibility = View.GONE
                    }.show(childFragmentManager, "ReNameDialog")
                }, {
                    //取消
                    isEditMode = !isEditMode
                    binding.selectIcon.visibility = View.GONE

                }).show(childFragmentManager, "DocumentSelectDialog")

            }
            // Runs right after either branch, so the first tap leaves isEditMode true while the
            // dialog is open, and a second tap hides the icon and sets it back to false. The
            // rename and cancel callbacks flip it once more when they fire.
            isEditMode = !isEditMode
        }

        setupRecyclerView()
    }

    override fun onResume() {
        super.onResume()
        // The locked count changes only when getLocked returns non-null; otherwise the text keeps
        // its last value.
        CollectionDb.executeAndForget {
            getLocked()?.let { data ->
                MainThreadUtils.post {
                    binding.lockedCountText.text = data.size.toString()
                }
            }
        }

        CollectionDb.executeAndForget {
            // Non-empty unlocked entries set the count. Otherwise the first pass loads sample
            // videos and shows 1, and later passes show 0. Example: a fresh install with an empty
            // table shows 1 on the first resume and 0 on the next one if the table is still empty.
            getUnlocked()?.takeIf { it.size > 0 }?.let {
                MainThreadUtils.post {
                    binding.countText.text = it.size.toString()
                }
            } ?: if (firstLoad) {
                MainThreadUtils.post {
                    viewModel.loadSampleVideos()
                    binding.countText.text = "1"
                }
                firstLoad = false
            } else {
                MainThreadUtils.post { binding.countText.text = "0" }
            }
        }
    }
}
