/*
 * Inflates every layout listed in the app's generated DataBinderMapperImpl and checks each
 * binding's View and nested-binding fields are non-null. The layout map is read by reflection;
 * inflation faults, missing bindings and unbound fields are gathered into one list and reported
 * together. A lower bound on the layout count keeps an empty map from passing.
 */
package app.binding

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import jp.welvalin.tokyocalendarandroid.DataBinderMapperImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Modifier

/** Every layout that the app's DataBinderMapperImpl names inflates through DataBindingUtil with each binding field bound. */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingsTest {

    @Suppress("UNCHECKED_CAST")
    private fun mappedLayouts(): Map<String, Int> {
        // Reads the private static sKeys map of the nested InnerLayoutIdLookup class, layout tag
        // to layout id.
        val lookup = Class.forName(DataBinderMapperImpl::class.java.name + "\$InnerLayoutIdLookup")
        return lookup.getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>
    }

    @Test
    fun everyMappedLayoutInflatesIntoItsBindingWithAllFieldsBound() {
        // Layouts that name their fragment in a FragmentContainerView inflate inside a FragmentActivity.
        val context = Robolectric.buildActivity(AppCompatActivity::class.java).create().get()
        val inflater = LayoutInflater.from(context)
        val faults = mutableListOf<String>()
        val layouts = mappedLayouts()
        // Sorted by tag so faults are reported in a stable order.
        for ((tag, id) in layouts.toSortedMap()) {
            val binding: ViewDataBinding? = try {
                // Inflated against a FrameLayout parent without attaching it, so root layout
                // params resolve.
                DataBindingUtil.inflate(inflater, id, FrameLayout(context), false)
            } catch (e: Throwable) {
                // Recorded rather than rethrown so one run lists every failing layout.
                faults += "$tag: $e"; continue
            }
            if (binding == null) { faults += "$tag: no binding"; continue }
            var type: Class<*> = binding.javaClass
            // Walks up the binding class hierarchy, stopping before ViewDataBinding itself.
            while (type != ViewDataBinding::class.java) {
                for (field in type.declaredFields) {
                    if (Modifier.isStatic(field.modifiers)) continue
                    // Only View fields and nested bindings of included layouts are checked.
                    if (!View::class.java.isAssignableFrom(field.type) && !ViewDataBinding::class.java.isAssignableFrom(field.type)) continue
                    field.isAccessible = true
                    if (field.get(binding) == null) faults += "$tag: ${type.simpleName}.${field.name} unbound"
                }
                type = type.superclass
            }
        }
        // The joined faults become the failure message.
        assertEquals(faults.joinToString("\n"), 0, faults.size)
        // Fails if the mapping shrinks below 205 layouts.
        assertTrue(layouts.size >= 205)
    }
}
