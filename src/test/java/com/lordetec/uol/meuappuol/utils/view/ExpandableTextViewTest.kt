/*
 * Attaches an ExpandableTextView to a Robolectric activity and checks that expand() and collapse()
 * each return true and flip isExpanded.
 */
package com.lordetec.uol.meuappuol.utils.view

import android.os.Looper
import android.widget.FrameLayout
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ExpandableTextViewTest {

    @Test
    fun aCollapsedAnswerOpensAndClosesAgain() {
        val activity = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        val answer = ExpandableTextView(activity).apply { maxLines = 0; text = "Resposta" }
        activity.setContentView(FrameLayout(activity).apply { addView(answer) })
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(answer.expand())
        // Two seconds of main-looper time let the change finish, and isExpanded is read only after
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertTrue(answer.isExpanded)

        assertTrue(answer.collapse())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(answer.isExpanded)
    }
}
