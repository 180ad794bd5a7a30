/*
 * Draws a small "c" button while show is true, and starts the chat-clearing steps when a click
 * lands on it. The render callback registered in init recomputes buttonX and buttonY each frame,
 * and checkMouseClick tests clicks against those stored values. Until the first frame is drawn,
 * they stay at 0,0. A hit records its time for a short highlight and sends the player a notice.
 * After 750 ms it runs method_1808(true) through client.execute.
 */
package dev.belnodex.simplechatclear.client.extra

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import net.minecraft.class_2561
import net.minecraft.class_310
import net.minecraft.class_332

@Environment(EnvType.CLIENT)
class ChatHUD {
    private val client: class_310 = class_310.method_1551()
    var show = false
    private var buttonX = 0
    private var buttonY = 0
    private val buttonWidth = 13
    private val buttonHeight = 13

    private var buttonClickedTime = 0L
    private val clickDuration = 100

    init {
        HudRenderCallback.EVENT.register(HudRenderCallback { drawContext: class_332, _ ->
            if (show) {
                // Place the button near the bottom-right corner of the scaled window
                buttonX = client.method_22683().method_4486() - 15
                // With a width of 13, the right offset of 15 leaves a 2 px gap at the window's
                // right edge.
                buttonY = client.method_22683().method_4502() - 29

                val currentTime = System.currentTimeMillis()
                // For example, a frame drawn 60 ms after a click gets 0xAA666666 because 60 < 100,
                // while one drawn at 150 ms returns to 0xAA222222.
                val buttonBackgroundColor = if (currentTime - buttonClickedTime < clickDuration) 0xAA666666.toInt() else 0xAA222222.toInt()

                drawContext.method_25294(buttonX, buttonY, buttonX + buttonWidth, buttonY + buttonHeight, buttonBackgroundColor)
                drawContext.method_25303(client.field_1772, "c", buttonX + 4, buttonY + 2, -1)
            }
        })
    }

    fun checkMouseClick(x: Double, y: Double) {
        // Convert raw window coordinates into scaled GUI coordinates
        val scaledX = x / client.method_22683().method_4495()
        val scaledY = y / client.method_22683().method_4495()

        // Both edges are inclusive, so the hit area spans 14 scaled pixels on each axis.
        if (show && scaledX >= buttonX && scaledX <= buttonX + buttonWidth && scaledY >= buttonY && scaledY <= buttonY + buttonHeight) {
            onButtonClick()
        }
    }

    private fun onButtonClick() {
        buttonClickedTime = System.currentTimeMillis()

        client.field_1724?.method_7353(class_2561.method_30163("§7The chat is being cleared..."), false)

        // The delay runs in GlobalScope, away from the client thread, so the call is posted back
        // through client.execute instead of being made inside the coroutine.
        GlobalScope.launch {
            delay(750L)
            client.execute { class_310.method_1551().field_1705.method_1743().method_1808(true) }
            println("Chat cleared!")
        }
    }

    fun showHud() {
        show = true
    }

    fun hideHud() {
        show = false
    }
}
