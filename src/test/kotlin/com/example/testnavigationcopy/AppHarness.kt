package com.example.testnavigationcopy

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ActivityScenario
import com.example.testnavigationcopy.view.activity.MainActivity
import com.sun.net.httpserver.HttpServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.InetSocketAddress

/** Starts the app as its launcher does and drives it the way a user does. */
object AppHarness {
    /** The connectivity check URL answers 204 from this machine. */
    private val connectivityCheck: HttpServer by lazy {
        HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/generate_204") { it.sendResponseHeaders(204, -1); it.close() }
            start()
        }
    }

    init {
        System.setProperty("dcu.network.checkUrl", "http://127.0.0.1:${connectivityCheck.address.port}/generate_204")
    }

    fun launch(): ActivityScenario<MainActivity> {
        val scenario = ActivityScenario.launch(MainActivity::class.java)
        idle()
        return scenario
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes. */
    fun idle(timeoutMs: Long = 300, done: () -> Boolean = { false }): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            if (System.currentTimeMillis() > end) return false
            Thread.sleep(20)
        }
    }

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
