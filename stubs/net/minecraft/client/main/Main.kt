// Stand-in for the game's launcher.
package net.minecraft.client.main

import net.fabricmc.loader.Loader
import net.minecraft.class_310
import org.lwjgl.glfw.GLFW.*

fun main() {
    val client = class_310(960, 540)
    val window = client.method_22683().method_4490()
    glfwSetKeyCallback(window) { _, key, _, action, _ ->
        if (action == GLFW_PRESS && key in listOf(GLFW_KEY_T, GLFW_KEY_ESCAPE)) client.field_1705.method_1743().open = key == GLFW_KEY_T
    }
    Loader.load()
    var last = listOf<String>()
    while (!glfwWindowShouldClose(window)) {
        // This draws one frame per tick; the game also renders frames between ticks.
        client.tick()
        val calls = client.frame().calls
        if (calls != last) println("frame: $calls")
        last = calls
        Thread.sleep(50)
    }
}
