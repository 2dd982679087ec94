/*
 * Checks each generated view binding in the map. inflate must give a root and a non-null value for
 * every instance field. bind on an empty LinearLayout must fail and name the first id it looks up.
 * Each class is reached by reflection, so one loop covers bindings of different types.
 */
package com.ys.peaswalk.databinding

import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.ys.peaswalk.AppTest
import com.ys.peaswalk.NetTestActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier

@RunWith(RobolectricTestRunner::class)
class BindingsTest : AppTest() {
    /** Each binding with the first id it looks up. */
    private val bindings = mapOf(
        HlwfFragmentHomeBinding::class.java to "check_layout",
        HlwfFragmentSafeTested2Binding::class.java to "cl_title",
        HlwfFragmentSafeTestingBinding::class.java to "animation",
        HwxswfComZnjXunshanwfUiZhsart19ActivityXklicwb48Binding::class.java to "tv_text",
        HwxswfComZnjXunshanwfUiZhsart19ActivityXuffkz25Binding::class.java to "tv_text",
        HwxswfComZnjXunshanwfUiZhsart19ActivityYlvodb1Binding::class.java to "tv_text",
        HwxswfComZnjXunshanwfUiZhsart19ActivityYqomiu20Binding::class.java to "tv_text",
        HwxswfComZnjXunshanwfUiZhsart19ActivityYtevar17Binding::class.java to "tv_text",
        KingFragmentKnowledgeBinding::class.java to "cl_title",
        PlainTextActivityBinding::class.java to "tv_text",
        QlwfActivityNetTestBinding::class.java to "back_btn",
        SingleTextActivityBinding::class.java to "tv_text"
    )

    @Test
    fun eachBindingInflatesItsLayoutAndNamesAMissingView() {
        val activity = Robolectric.buildActivity(NetTestActivity::class.java).setup().get()
        val inflater = LayoutInflater.from(activity)
        for ((type, firstId) in bindings) {
            // inflate and bind are static, so invoke takes null as the receiver.
            val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
            assertNotNull(binding.root)
            // Static fields are skipped; each other public field holds a view that must be found
            // in the inflated layout.
            type.fields.filter { !Modifier.isStatic(it.modifiers) }.forEach { assertNotNull(it.name, it.get(binding)) }

            // Reflection wraps what bind throws in an InvocationTargetException; targetException
            // is the binding's own error, and null means bind did not fail.
            val error = try {
                type.getMethod("bind", android.view.View::class.java).invoke(null, LinearLayout(activity))
                null
            } catch (e: InvocationTargetException) {
                e.targetException
            }
            // A bare LinearLayout has none of the ids, so bind fails at its first lookup, and the
            // message names that id with its package prefix.
            assertEquals("Missing required view with ID: com.ys.peaswalk:id/$firstId", error?.message)
        }
    }
}
