/*
 * Sets up a common mod entry point whose initializer does nothing.
 */
package dev.belnodex.simplechatclear

import net.fabricmc.api.ModInitializer

class Main : ModInitializer {
    override fun onInitialize() {
    }
}
