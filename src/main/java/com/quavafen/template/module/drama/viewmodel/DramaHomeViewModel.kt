/*
 * Loads the drama category names from the content SDK once the SDK is running. It turns them into
 * category beans for the home tabs. The result is published through `categoriesLiveData`.
 */
package com.quavafen.template.module.drama.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.sdk.dp.DPSdk
import com.bytedance.sdk.dp.IDPWidgetFactory
import com.quavafen.template.bean.DramaPagerCategoryBean
import com.quavafen.template.pangrowth.SdkInitHelper

/** 首页：短剧分类，第一个分类默认选中；SDK 未启动时先启动 */
class DramaHomeViewModel : ViewModel() {
    private val categories = MutableLiveData<List<DramaPagerCategoryBean>?>()
    val categoriesLiveData: LiveData<List<DramaPagerCategoryBean>?> = categories

    fun loadData() {
        // The SDK is started here if needed. On a failed start nothing is posted, so observers
        // keep their previous value.
        SdkInitHelper.init2 { success ->
            if (!success) return@init2
            DPSdk.factory().requestDramaCategoryList(object : IDPWidgetFactory.DramaCategoryCallback {
                override fun onError(code: Int, msg: String?) {
                    // A request error posts null, which observers can tell apart from an empty
                    // list.
                    categories.value = null
                }

                override fun onSuccess(list: List<String>?) {
                    // A null list becomes an empty list. Each name gets its position as id, and
                    // only position 0 is selected. For example, three names give ids 0, 1 and 2,
                    // with only id 0 selected.
                    categories.value = list.orEmpty().mapIndexed { index, name ->
                        DramaPagerCategoryBean().apply {
                            id = index
                            this.name = name
                            isSelect = index == 0
                        }
                    }
                }
            })
        }
    }
}
