/*
 * Reflection walks every nested class of R, such as R.id or R.layout, whose simple name serves as
 * the resource type. Each int field is checked against the resource table by name.
 */
package com.quaravia.mahjongaccounting

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Every number of the app's hand-written R.java whose resource src/main/res defines names that resource in the linked table. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppRMatchesTableTest {
    @Test
    fun everyFieldOfAppRNamesItsResource() {
        val res = RuntimeEnvironment.getApplication().resources
        var checked = 0
        for (inner in R::class.java.declaredClasses) {
            val type = inner.simpleName
            for (f in inner.declaredFields) {
                // Only plain int fields are compared, so int[] fields such as styleable arrays are
                // passed over.
                if (f.type != Int::class.javaPrimitiveType) continue
                // 0 means the table has no resource of this name and type, and such fields are
                // skipped.
                if (res.getIdentifier(f.name, type, "com.quaravia.mahjongaccounting") == 0) continue
                val id = f.getInt(null)
                assertEquals("R.$type.${f.name} = 0x${Integer.toHexString(id)}",
                    "com.quaravia.mahjongaccounting:$type/${f.name}", res.getResourceName(id))
                checked++
            }
        }
        // Without this floor, a run in which every lookup gave 0 would pass having checked
        // nothing.
        assertTrue("fields checked: $checked", checked >= 5)
    }
}
