/*
 * Base for per-process startup work; subclasses implement initialize using application.
 */
package com.quavafen.template.application

import android.app.Application

abstract class AppDelegate(application: Application) {
    protected var application: Application = application

    abstract fun initialize()
}
