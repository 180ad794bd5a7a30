/*
 * Tests the mod end to end on the stubbed client: the companion's 960×540 client, loaded
 * entrypoints and AWT Robot are shared by every test, and so is its one chat. show sets the chat
 * open or closed, ticks, and returns a fresh frame's draw calls. click presses the real mouse,
 * then ticks so tick handlers see the press.
 */
package dev.belnodex.simplechatclear

import dev.belnodex.simplechatclear.client.MainClient
import java.awt.Robot
import java.awt.event.InputEvent.BUTTON1_DOWN_MASK as LEFT
import net.fabricmc.loader.Loader
import net.minecraft.class_310
import org.junit.Assert.*
import org.junit.Test

class ModTest {
    companion object {
        val client = class_310(960, 540)
        /**
         * Entrypoints come back with main first and client second, which the indexes in
         * loadsEntrypointsFromModJson rely on.
         */
        val loaded = Loader.load()
        val robot = Robot()
    }

    private val chat = client.field_1705.method_1743()

    private fun show(open: Boolean): List<String> {
        chat.open = open
        client.tick()
        return client.frame().calls
    }

    // Holds the left button down at window pixel x, y while `held` runs.
    private fun click(x: Int, y: Int, held: () -> Unit = { client.tick() }) {
        robot.mouseMove(x, y)
        robot.mousePress(LEFT)
        robot.delay(50)
        held()
        robot.mouseRelease(LEFT)
        robot.delay(50)
        client.tick()
    }

    @Test fun loadsEntrypointsFromModJson() {
        assertTrue(loaded[0] is Main)
        assertSame(loaded[1], MainClient.getInstance())
    }

    @Test fun buttonShownOnlyWhileChatOpen() {
        assertEquals(listOf("fill 465,241 478,254 aa222222", "text c 469,243 ffffffff"), show(true))
        assertEquals(listOf<String>(), show(false))
    }

    @Test fun clickOnButtonClearsChatOnce() {
        show(true)
        click(956, 508) {
            val start = System.currentTimeMillis()
            client.tick()
            val fill = client.frame().calls[0]
            // A cold first coroutine start may outlast the highlight.
            if (System.currentTimeMillis() - start < 100) assertEquals("fill 465,241 478,254 aa666666", fill)
            repeat(3) { client.tick() }
        }
        // After the wait, chat holds only the notice, so the ticks while the button was held did
        // not start a second clear; one more tick then empties it.
        Thread.sleep(900)
        assertEquals(listOf("§7The chat is being cleared..."), chat.messages)
        client.tick()
        assertEquals(listOf<String>(), chat.messages)
    }

    @Test fun pressJustOutsideButtonOrWithChatClosedDoesNothing() {
        show(true)
        // The window scale is min(960/320, 540/240) = 2, so the fill 465,241–478,254 spans pixels
        // 930–956 by 482–508, and each point lies one pixel outside one side.
        for ((x, y) in listOf(929 to 495, 957 to 495, 943 to 481, 943 to 509)) click(x, y)
        show(false)
        click(943, 495)
        assertEquals(listOf<String>(), chat.messages)
    }
}
