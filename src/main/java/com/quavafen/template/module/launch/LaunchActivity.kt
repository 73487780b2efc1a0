/*
 * Entry screen. On each create it records the launch time and hands the activity to the task
 * manager, together with the new-user check task and the new-user task. The new-user task is
 * backed by a ViewModel scoped to this activity. When the intent carries the widget's launch
 * action, a drama detail screen is opened as well.
 */
package com.quavafen.template.module.launch

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.appwidget.DramaPin2x2WidgetProvider
import com.quavafen.template.module.newuser.bean.DramaConfigBean
import com.quavafen.template.module.newuser.vm.NewUserViewModel
import com.quavafen.template.pangrowth.drama.DramaDetailActivity
import com.quavafen.template.u1407
import com.tools.base.utils.EventTracker
import unnamed.NewUserCheckTask
import unnamed.NewUserTask
import unnamed.RouteConstants
import unnamed.TaskManager

/**
 * 启动页：记录启动时间后跑新用户流程（NewUserTask），由它打开主页并关掉启动页；从桌面小部件进来时再打开它的短剧
 */
@Route(path = RouteConstants.LAUNCH_ACTIVITY)
class LaunchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        var launchStartTime = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        launchStartTime = System.currentTimeMillis()
        // The check task and the new-user task are passed in this order.
        TaskManager.getInstance().start(this, NewUserCheckTask(), NewUserTask(ViewModelProvider(this)[NewUserViewModel::class.java], this))
        // Runs straight after the tasks are started; it does not wait for them.
        openWidgetDrama()
    }

    /**
     * 点桌面小部件进来时接着打开它带的短剧。隐藏的 extras 键都一样、互相覆盖时读不到短剧，就用小部件正展示的那部。
     */
    private fun openWidgetDrama() {
        // Any other action, including a normal launcher start, skips the widget path.
        if (intent.action != DramaPin2x2WidgetProvider.launchAction) return
        // When the extra is missing or not a Drama, the drama shown by the widget is used. If the
        // index is outside its list, `getOrNull` yields null and nothing opens.
        val drama = intent.getSerializableExtra(u1407.ᑡ("")) as? DramaConfigBean.Drama
            ?: DramaPin2x2WidgetProvider.getDramas().getOrNull(DramaPin2x2WidgetProvider.getCurrentIndex())
            ?: return
        // `sourceId` is an Int, so the Int overload is used; it widens the id to Long. Episode 0
        // is requested.
        DramaDetailActivity.start(this, drama.sourceId, 0, EventTracker.EntrySourceNames.widget)
    }
}
