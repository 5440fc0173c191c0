/*
 * Checks that HsvColor accepts the ends of its ranges, with hue 360 giving the same red as hue 0.
 * It must throw IllegalArgumentException for any component outside its range and for a NaN hue.
 */
package app.editor.screen

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class HsvColorTest {
    @Test
    fun componentsOutsideTheirRangesAreRefused() {
        // The ends are allowed: hue 0..360, saturation and value 0..1.
        assertEquals("#FF0000", HsvColor(360f, 1f, 1f).hex)
        assertEquals("#000000", HsvColor(0f, 0f, 0f).hex)
        for ((h, s, v) in listOf(Triple(-0.1f, 0f, 0f), Triple(360.1f, 0f, 0f), Triple(0f, 1.1f, 0f), Triple(0f, -1f, 0f), Triple(0f, 0f, 2f), Triple(Float.NaN, 0f, 0f))) {
            assertThrows(IllegalArgumentException::class.java) { HsvColor(h, s, v) }
        }
    }
}
