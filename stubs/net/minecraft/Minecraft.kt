// Stand-in for the Minecraft client; the draw context records calls instead of rendering.
package net.minecraft

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback
import org.lwjgl.glfw.GLFW.*

class class_310(width: Int, height: Int) {
    private val window = Window(width, height)
    val field_1705 = Hud()
    val field_1724: Player? = Player(field_1705.method_1743())
    val field_1729 = Mouse(window.method_4490())
    val field_1772 = TextRenderer()
    private val tasks = java.util.Vector<Runnable>()
    init { current = this }
    fun method_22683() = window
    fun execute(task: Runnable) = tasks.add(task)

    fun tick() {
        glfwPollEvents()
        while (tasks.isNotEmpty()) tasks.removeAt(0).run()
        ClientTickEvents.END_CLIENT_TICK.handlers.forEach { it.onEndTick(this) }
    }

    fun frame() = class_332().also { context -> HudRenderCallback.EVENT.handlers.forEach { it.onHudRender(context, 1f) } }

    companion object {
        private lateinit var current: class_310
        fun method_1551() = current
    }
}

class Window(private val width: Int, private val height: Int) {
    private val handle: Long
    private val scale = maxOf(1, minOf(width / 320, height / 240))

    init {
        check(glfwInit())
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API)
        handle = glfwCreateWindow(width, height, "Minecraft", 0, 0)
        glfwFocusWindow(handle)
    }

    fun method_4490() = handle
    fun method_4495() = scale.toDouble()
    fun method_4486() = (width + scale - 1) / scale
    fun method_4502() = (height + scale - 1) / scale
}

class Mouse(private val window: Long) {
    fun method_1603() = DoubleArray(1).also { glfwGetCursorPos(window, it, null) }[0]
    fun method_1604() = DoubleArray(1).also { glfwGetCursorPos(window, null, it) }[0]
}

class Hud {
    private val chat = Chat()
    fun method_1743() = chat
}

class Chat {
    var open = false
    val messages = mutableListOf<String>()
    fun method_1819() = open

    /**
     * This stub ignores clearHistory and keeps no history; Minecraft's chat HUD also empties the
     * sent-message history when it is true.
     */
    fun method_1808(clearHistory: Boolean) {
        messages.clear()
        println("[chat] cleared")
    }
}

class Player(private val chat: Chat) {
    /**
     * This stub ignores overlay and always adds the text to chat; Minecraft shows overlay text
     * above the hotbar instead.
     */
    fun method_7353(text: class_2561, overlay: Boolean) {
        chat.messages += text.string
        println("[chat] ${text.string}")
    }
}

class TextRenderer

class class_2561(val string: String) {
    companion object { fun method_30163(string: String) = class_2561(string) }
}

class class_332 {
    val calls = mutableListOf<String>()
    fun method_25294(x1: Int, y1: Int, x2: Int, y2: Int, color: Int) = calls.add("fill $x1,$y1 $x2,$y2 %x".format(color))
    fun method_25303(renderer: TextRenderer, text: String, x: Int, y: Int, color: Int) = calls.add("text $text $x,$y %x".format(color))
}
