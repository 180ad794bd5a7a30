// Stand-in for the Fabric API's client tick event.
package net.fabricmc.fabric.api.client.event.lifecycle.v1

import net.fabricmc.fabric.api.event.Event
import net.minecraft.class_310

object ClientTickEvents {
    val END_CLIENT_TICK = Event<EndTick>()
    fun interface EndTick { fun onEndTick(client: class_310) }
}
