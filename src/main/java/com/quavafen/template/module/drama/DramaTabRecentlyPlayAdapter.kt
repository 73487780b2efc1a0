package com.quavafen.template.module.drama

/** 最近播放 */
class DramaTabRecentlyPlayAdapter : DramaTabHotPlayAdapter()
