package com.quavafen.template.pangrowth.drama

import com.xm.ark.adcore.ad.listener.SimpleAdListener

/**
 * The app's listener for an [com.xm.ark.adcore.core.AdWorker] on the withdraw and new-user screens:
 * every ad callback is an open no-op, and callers override the ones they need.
 */
open class AdEventListener : SimpleAdListener()
