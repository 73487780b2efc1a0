package com.quavafen.template

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.obraren.backend.BackendServer
import com.obraren.tool.utils.SpUtils
import com.quavafen.template.application.PlayLetApplication
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import java.io.File
import java.time.Duration

/**
 * Starts the app outside the test suite: starts the back-end stand-in, points the base-URL setting at it,
 * gives the drama SDK stand-in its catalogue (the system property dp.catalogue),
 * boots the manifest's launcher activity under Robolectric and follows the activities it starts (the newest, the one
 * on top, each time), then writes
 * a screenshot of the last one and prints its view tree.
 *
 *   mvn -q test -Dtest=RunApp [-Drun.screenshot=target/run/launch.png] [-Drun.backend=src/test/resources/backend.json]
 *       [-Drun.catalogue=src/test/resources/catalogue.json]
 *
 * (Excluded from the normal test run in the surefire configuration.)
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class RunApp {
    @Test
    fun launch() {
        System.getProperty("run.qualifiers")?.let { RuntimeEnvironment.setQualifiers(it) }
        // the home tab's floating red packet moves for as long as it is shown: frames run only as the clock advances
        ShadowChoreographer.setPaused(true)
        val server = BackendServer.start(File(System.getProperty("run.backend", "src/test/resources/backend.json")))
        try {
            val app = ApplicationProvider.getApplicationContext<PlayLetApplication>()
            System.setProperty("dp.catalogue", File(System.getProperty("run.catalogue", "src/test/resources/catalogue.json")).absolutePath)
            // The base URL is read when the app starts: store the setting, then run the app's start again.
            SpUtils.putString(u1407.ᑡ(""), server.url)
            app.onCreate()

            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
                ?: error("no MAIN/LAUNCHER activity in AndroidManifest.xml")
            var activity: Activity? = null
            while (intent != null) {
                val activityClass = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
                activity = Robolectric.buildActivity(activityClass, intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)).setup().get()
                settle()
                println("Started ${activityClass.name}")
                intent = shadowOf(activity).nextStartedActivity
                shadowOf(activity).clearNextStartedActivities()
            }
            val root = activity!!.window.decorView
            val out = File(System.getProperty("run.screenshot", "target/run/launch.png")).absoluteFile
            out.parentFile.mkdirs()
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Showing ${activity.javaClass.name} (${root.width}x${root.height}); screenshot: $out")
            dumpTexts(root, 0)
            println("Back end received ${server.requests.size} request(s)")
        } finally {
            server.stop()
        }
    }

    /** Runs the main looper for about two seconds, the clock advancing with it, so that replies arrive and frames are drawn. */
    private fun settle() = repeat(20) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    private fun dumpTexts(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (view is ViewGroup) for (i in 0 until view.childCount) dumpTexts(view.getChildAt(i), depth + 1)
    }
}
