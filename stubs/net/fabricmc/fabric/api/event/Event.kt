// Stand-in for the Fabric API's Event.
package net.fabricmc.fabric.api.event

class Event<T> {
    val handlers = mutableListOf<T>()
    fun register(handler: T) { handlers += handler }
}
