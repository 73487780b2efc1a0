package com.obraren.variant_playlet.dialog

/**
 * 加密确认框：与删除确认框相同，标题为加密
 */
class LockConfirmDialog(text: String, onConfirm: () -> Unit) :
    DeleteConfirmDialog("确认加密视频", text, onConfirm)
