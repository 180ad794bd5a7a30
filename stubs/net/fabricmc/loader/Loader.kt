// Stand-in for the Fabric loader.
package net.fabricmc.loader

import com.google.gson.JsonParser
import net.fabricmc.api.ClientModInitializer
import net.fabricmc.api.ModInitializer

object Loader {
    fun load(): List<Any> {
        val json = JsonParser.parseString(javaClass.getResource("/fabric.mod.json")!!.readText())
        // Only class-name strings work here; Fabric also accepts adapter objects.
        fun create(key: String) = json.asJsonObject["entrypoints"].asJsonObject[key].asJsonArray
            .map { Class.forName(it.asString).getConstructor().newInstance() }
        val main = create("main").onEach { (it as ModInitializer).onInitialize() }
        return main + create("client").onEach { (it as ClientModInitializer).onInitializeClient() }
    }
}
