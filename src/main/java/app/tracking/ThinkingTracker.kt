/*
 * Records analytics events locally: every track call formats the event name and its properties
 * into one line, appends it to the shared events list and writes it to logcat. init sets the
 * source label that is appended to every later line, so lines recorded before init carry no label.
 */
package app.tracking

import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * Analytics wrapper. The analytics SDK is not served here, so each event is recorded in the log
 * (tag thinking) and kept in events, with the label given to init as its source.
 */
class ThinkingTracker {
    /**
     * A random id made once per tracker object, and so once each time the app process starts.
     */
    val distinctIdValue: String = UUID.randomUUID().toString()

    fun getDistinctId(): String = distinctIdValue

    companion object {
        @JvmField
        val instance = ThinkingTracker()

        @JvmField
        val events = mutableListOf<String>()
        private var source = ""

        @JvmStatic
        fun init(context: Context, label: String) {
            source = label
            track("init", label)
        }

        private fun track(event: String, vararg props: Any?) {
            // For example, trackAdShow("s1", "feed", "2.5") after init with the label main gives
            // "ad_show s1 | feed | 2.5 [main]"; null properties print as null.
            val line = "$event ${props.joinToString(" | ")}" + if (source.isEmpty()) "" else " [$source]"
            // Guarded because tracking can come from any thread; readers of events need the same
            // lock to see a consistent list.
            synchronized(events) { events.add(line) }
            Log.i("thinking", line)
        }

        @JvmStatic fun trackAdRequest(slotId: String?, placement: String?, ms: Int) = track("ad_request", slotId, placement, ms)
        @JvmStatic fun trackAdFill(slotId: String?, placement: String?, ms: Int) = track("ad_fill", slotId, placement, ms)
        @JvmStatic fun trackAdShow(slotId: String?, placement: String?, ecpm: String?) = track("ad_show", slotId, placement, ecpm)
        @JvmStatic fun trackPopShow(name: String) = track("pop_show", name)
        @JvmStatic fun trackPopClick(name: String, button: String) = track("pop_click", name, button)
        @JvmStatic fun trackPageShow(page: String) = track("page_show", page)
        @JvmStatic fun trackPageClick(page: String, button: String) = track("page_click", page, button)
        @JvmStatic fun trackOrder(name: String, code: String, message: String) = track("order", name, code, message)
        @JvmStatic fun trackTimeCamera(page: String) = track("time_camera", page)
        @JvmStatic fun trackAiChangeFace(page: String) = track("ai_change_face", page)
        @JvmStatic fun trackBackgroundChange(page: String, step: String) = track("background_change", page, step)
        @JvmStatic fun trackCartoonFace(page: String) = track("cartoon_face", page)
        @JvmStatic fun trackDesignHair(page: String) = track("design_hair", page)
        @JvmStatic fun trackChangeSky(page: String, template: String?) = track("change_sky", page, template)
        @JvmStatic fun trackFaceBlur(page: String) = track("face_blur", page)
        @JvmStatic fun trackMatting(page: String) = track("matting", page)
    }
}
