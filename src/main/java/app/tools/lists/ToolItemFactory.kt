/*
 * Builds the tool list from feature flags instead of a fixed table. Each getter makes a new
 * ToolItem, and buildItems chains them in a set order, adding the website, favorites and rewards
 * entries only when their flags are true. The second paths here are .html pages or plain paths
 * rather than the slug style of the locale lists. Only the registry entry gets a web base URL.
 */
package app.tools.lists

import app.core.environment.ApiEnvironment
import app.planning.tools.model.ToolItem
import br.com.casamentos.launcher.R

class ToolItemFactory {

    companion object {

        fun getBudgetItem(): ToolItem {
            return ToolItem(R.drawable.tools_budget, R.string.tools_dialog_item_budget, "/tools/Budget", "/wedding-planning/wedding-budget.html")
        }

        fun getTasksItem(): ToolItem {
            return ToolItem(R.drawable.tools_checklist, R.string.tools_dialog_item_tasks, "/tools/Checklist", "/wedding-checklists.html")
        }

        fun getFavoritesItem(): ToolItem {
            // Uses the same string for both paths.
            return ToolItem(R.drawable.tools_favorites, R.string.tools_dialog_item_favorites, "/users-saved.php", "/users-saved.php")
        }

        fun getWedshootsItem(): ToolItem {
            // Uses the tools_wwguests drawable rather than the tools_wedshoots icon that the
            // locale lists use for this entry.
            return ToolItem(R.drawable.tools_wwguests, R.string.tools_dialog_item_wedshoots, "/tools/Wedshoots", "/album-wedding-wedshoots")
        }

        fun getGuestsItem(): ToolItem {
            return ToolItem(R.drawable.tools_guests, R.string.tools_dialog_item_guests, "/tools/Guests", "/wedding-planning/wedding-guests-list.html")
        }

        fun getWedlistItem(): ToolItem {
            return ToolItem(R.drawable.tools_wedlist, R.string.tools_dialog_item_wed_list, "/wedding-registry/manage?embed=true",
                "/wedding-registry?embed=true")
                .apply { webBaseUrl = ApiEnvironment.getWebBaseUrl() }
        }

        fun getRewardsItem(): ToolItem {
            return ToolItem(R.drawable.tools_ww_rewards, R.string.tools_dialog_item_lottery, "/weddingwire-rewards", "/weddingwire-rewards")
        }

        fun getVendorsItem(): ToolItem {
            return ToolItem(R.drawable.tools_vendors, R.string.tools_dialog_item_providers, "/tools/Vendors", "/wedding-planning/vendor-manager.html")
        }

        fun getWebsiteItem(): ToolItem {
            return ToolItem(R.drawable.tools_wedsite, R.string.tools_dialog_item_web, "/website/index.php", "/wedding-websites.html")
        }

        /**
         * The result has six items with all flags false and nine with all true. For example,
         * website on and the other two off gives Tasks, Website, Vendors, Guests, Budget, Wedlist,
         * Wedshoots.
         */
        fun buildItems(isWebsiteEnabled: Boolean, isRewardsEnabled: Boolean, isFavoritesEnabled: Boolean): List<ToolItem> {
            val toolItems = mutableListOf(getTasksItem())

            if (isWebsiteEnabled) {
                toolItems.add(getWebsiteItem())
            }

            toolItems.add(getVendorsItem())
            toolItems.add(getGuestsItem())
            toolItems.add(getBudgetItem())
            toolItems.add(getWedlistItem())

            if (isFavoritesEnabled) {
                toolItems.add(getFavoritesItem())
            }

            if (isRewardsEnabled) {
                toolItems.add(getRewardsItem())
            }

            toolItems.add(getWedshootsItem())

            return toolItems
        }
    }
}
