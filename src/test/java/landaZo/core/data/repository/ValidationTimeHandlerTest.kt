/*
 * Checks ValidationTimeHandler's window. By default, 5 hours back is valid and 7 hours is not.
 * After a 60 second window is set, 30 s back is valid and 90 s is not. With 0 set, 90 s still
 * reads as invalid.
 */
package landaZo.core.data.repository

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ValidationTimeHandlerTest {

    @Test
    fun configStaysValidForItsWindowAndIgnoresNonPositiveWindows() {
        val handler = ValidationTimeHandler()
        val now = System.currentTimeMillis()
        assertTrue(handler.isDataValid(now - 5 * 3600_000L))
        assertFalse(handler.isDataValid(now - 7 * 3600_000L))

        handler.updateConfigValidationTimeSeconds(60)
        assertTrue(handler.isDataValid(now - 30_000L))
        assertFalse(handler.isDataValid(now - 90_000L))

        handler.updateConfigValidationTimeSeconds(0)
        assertFalse(handler.isDataValid(now - 90_000L))
    }
}
