// Stand-in for the Fabric API's HUD render event.
package net.fabricmc.fabric.api.client.rendering.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_332

fun interface HudRenderCallback {
    fun onHudRender(drawContext: class_332, tickDelta: Float)
    companion object { val EVENT = Event<HudRenderCallback>() }
}
