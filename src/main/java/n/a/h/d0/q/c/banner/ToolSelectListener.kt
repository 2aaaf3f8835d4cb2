/*
 * Single callback that takes the chosen ToolItem; BannerHost implements it together with
 * LinkHandler.
 */
package n.a.h.d0.q.c.banner

import app.planning.tools.model.ToolItem

interface ToolSelectListener {
    fun onToolSelected(toolItem: ToolItem)
}
