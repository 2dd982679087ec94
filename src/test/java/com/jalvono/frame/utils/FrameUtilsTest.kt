/*
 * Checks the shared helpers of com.jalvono.frame.utils. JsonUtils should read, write and recognise
 * JSON, and SharedPrefUtils should store each value type and forget it. ToastUtils should skip
 * empty text, the log switch should silence only the extension loggers, and DeviceIdentity should
 * keep its old values when given blank or zero ones.
 */
package com.jalvono.frame.utils

import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.ys.peaswalk.AppTest
import com.ys.peaswalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FrameUtilsTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    data class Item(val name: String, val count: Int)

    @Test
    fun jsonUtilsReadWriteAndRecogniseJson() {
        // The TypeToken keeps the List<Item> element type at run time, which a plain class literal
        // would lose to erasure.
        val items: List<Item>? = JsonUtils.fromJson("[{\"name\":\"a\",\"count\":1}]", object : TypeToken<List<Item>>() {}.type)
        assertEquals(listOf(Item("a", 1)), items)
        assertEquals(Item("b", 2), JsonUtils.fromJsonClass("{\"name\":\"b\",\"count\":2}", Item::class.java))
        assertEquals(listOf(Item("a", 1), Item("b", 2)),
            JsonUtils.fromJsonList("[{\"name\":\"a\",\"count\":1},{\"name\":\"b\",\"count\":2}]", Item::class.java))
        // fromJsonList on null should give an empty list, not null or an exception.
        assertEquals(emptyList<Item>(), JsonUtils.fromJsonList(null, Item::class.java))
        assertEquals("{\"name\":\"c\",\"count\":3}", JsonUtils.toJson(Item("c", 3)))
        // With true the output is indented by two spaces and broken into lines; with false it
        // matches toJson.
        assertEquals("{\n  \"name\": \"c\",\n  \"count\": 3\n}", JsonUtils.toPrettyJson(Item("c", 3), true))
        assertEquals("{\"name\":\"c\",\"count\":3}", JsonUtils.toPrettyJson(Item("c", 3), false))
        assertEquals(3, (JsonUtils.parseJson("{\"count\":3}") as JsonObject)["count"].asInt)
        // parseJson should throw JsonSyntaxException on truncated input. The AssertionError is not
        // caught here, so it fails the test only if parsing returns.
        try {
            JsonUtils.parseJson("{\"count\":")
            throw AssertionError("malformed JSON parsed")
        } catch (expected: JsonSyntaxException) {
        }
        // Expected false for an unclosed "{" or "[1", for "x}" with no opening bracket and for the
        // empty string; only "[1]" passes.
        assertFalse(JsonUtils.isJson("{"))
        assertTrue(JsonUtils.isJson("[1]"))
        assertFalse(JsonUtils.isJson("[1"))
        assertFalse(JsonUtils.isJson(""))
        assertFalse(JsonUtils.isJson("x}"))
    }

    @Test
    fun sharedPrefUtilsStoreEachTypeAndForget() {
        SharedPrefUtils.put(context, "s", "text")
        SharedPrefUtils.put(context, "i", 7)
        SharedPrefUtils.put(context, "b", true)
        SharedPrefUtils.put(context, "f", 1.5f)
        SharedPrefUtils.put(context, "l", 9L)
        // A list is not a native preference type, so it reads back as the string "[1, 2]", its
        // toString form.
        SharedPrefUtils.put(context, "o", listOf(1, 2))
        assertEquals("text", SharedPrefUtils.get(context, "s", ""))
        assertEquals(7, SharedPrefUtils.get(context, "i", 0))
        assertEquals(true, SharedPrefUtils.get(context, "b", false))
        assertEquals(1.5f, SharedPrefUtils.get(context, "f", 0f))
        assertEquals(9L, SharedPrefUtils.get(context, "l", 0L))
        assertEquals("[1, 2]", SharedPrefUtils.get(context, "o", ""))
        // With a null default the stored "text" is not returned; null is expected.
        assertNull(SharedPrefUtils.get(context, "s", null))
        // Six keys were written, so getAll should hold six entries; the preference file is
        // expected to start empty in each test.
        assertEquals(6, SharedPrefUtils.getAll(context).size)

        SharedPrefUtils.remove(context, "s")
        assertFalse(SharedPrefUtils.contains(context, "s"))
        assertTrue(SharedPrefUtils.contains(context, "i"))
        // clear should empty the whole file, including the keys that were not removed one by one.
        SharedPrefUtils.clear(context)
        assertTrue(SharedPrefUtils.getAll(context).isEmpty())
    }

    @Test
    fun toastShowsItsTextAndNothingWhenEmpty() {
        // The toast has a custom view, so its text is read from toast_text.
        ToastUtils.showShort(context, "已发布")
        val toast = ShadowToast.getLatestToast()
        assertEquals("已发布", toast.view!!.findViewById<TextView>(R.id.toast_text).text.toString())
        // Empty and null texts should show nothing, so the count stays at the one toast above.
        ToastUtils.showLong(context, "")
        ToastUtils.showShort(context, null)
        assertEquals(1, ShadowToast.shownToastCount())
    }

    @Test
    fun loggerSwitchSilencesOnlyTheExtensionsAndDeviceIdentityKeepsItsValues() {
        // With logging off the logd extension stays silent but AgileLog.debug still logs. The
        // finally block turns logging back on so that a failed assert does not silence what
        // follows.
        setEnabled(false)
        try {
            "hidden".logd()
            AgileLog.debug("shown")
            assertEquals(listOf("shown"), ShadowLog.getLogsForTag(DEFAULT_TAG).map { it.msg })
        } finally {
            setEnabled(true)
        }
        "again".logw("T")
        assertEquals(listOf("again"), ShadowLog.getLogsForTag("T").map { it.msg })

        // Assigning 0 should leave interval at 5, and assigning "" should leave UDI at "udi-1".
        // QID starts as the empty string.
        DeviceIdentity.interval = 5
        DeviceIdentity.interval = 0
        assertEquals(5, DeviceIdentity.interval)
        DeviceIdentity.UDI = "udi-1"
        DeviceIdentity.UDI = ""
        assertEquals("udi-1", DeviceIdentity.UDI)
        assertEquals("", DeviceIdentity.QID)
    }
}
