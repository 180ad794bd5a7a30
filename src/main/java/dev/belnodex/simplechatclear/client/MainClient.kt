/*
 * Runs the client-side setup: on every end of client tick, it shows or hides the ChatHUD according
 * to method_1819, then checks for a fresh left click. Visibility is set before the click check, so
 * a click is tested against the current tick's show flag. The companion keeps the last initialized
 * instance, so getInstance returns null until onInitializeClient has run.
 */
package dev.belnodex.simplechatclear.client

import dev.belnodex.simplechatclear.client.extra.ChatHUD
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.minecraft.class_310
import org.lwjgl.glfw.GLFW

@Environment(EnvType.CLIENT)
class MainClient : ClientModInitializer {
    companion object {
        const val MOD_ID = "simplechatclear"

        private var currentInstance: MainClient? = null
        fun getInstance(): MainClient? {
            return currentInstance
        }
    }

    private val chatHUD = ChatHUD()
    private var wasLeftClickPressed = false

    override fun onInitializeClient() {
        currentInstance = this

        ClientTickEvents.END_CLIENT_TICK.register(ClientTickEvents.EndTick {
            client: class_310 ->
            // Show the clear button only while the chat is open
            if (class_310.method_1551().field_1705.method_1743().method_1819()) {
                chatHUD.showHud()
            }else{
                chatHUD.hideHud()
            }

            checkClick()
        })
    }

    // Forwards a left click to the HUD once, on the tick the button goes down
    fun checkClick(){
        // The button is polled once per tick, so a press and release that both fall between two
        // ticks go unseen.
        val isLeftClickPressed = GLFW.glfwGetMouseButton(class_310.method_1551().method_22683().method_4490(), GLFW.GLFW_MOUSE_BUTTON_LEFT) == GLFW.GLFW_PRESS

        if (isLeftClickPressed && !wasLeftClickPressed) {
            // Raw window cursor coordinates are passed on, and ChatHUD divides them by the scale
            // factor itself.
            val mouseX = class_310.method_1551().field_1729.method_1603()
            val mouseY = class_310.method_1551().field_1729.method_1604()
            chatHUD.checkMouseClick(mouseX, mouseY)
        }

        // This is stored on every tick, including while the button is up, so the next press counts
        // as a new edge and a held button fires only once.
        wasLeftClickPressed = isLeftClickPressed
    }
}
