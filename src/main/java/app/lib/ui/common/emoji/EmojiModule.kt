/*
 * Returns a Koin module with no definitions inside it.
 */
package app.lib.ui.common.emoji

import org.koin.core.module.Module
import org.koin.dsl.module

object EmojiModule {
    fun getModule(): Module = module {
    }
}
