/*
 * Builds the list of bottom navigation tab configurations and chooses which list to use from
 * feature toggles. buildTabs walks a fixed decision tree over FeatureToggles flags, calls one of
 * the list builders, and records in hasPlanningTab whether the result holds a TrackedConfig entry.
 * Each list builder returns a fresh list and compiles its tab patterns from strings read through
 * MainApplication.instance on every call, so nothing is cached between calls. New-navigation lists
 * hold five tabs with a planning entry in the middle, while the other lists hold four content tabs
 * followed by the More tab from buildMoreTab.
 */
package app.navigation2

import app.share.Constants
import app.tracking.config.BaseConfig
import app.tracking.config.DefaultConfig
import app.tracking.config.PathConfig
import app.tracking.config.TrackedConfig
import app.tracking.config.TypedConfig
import analytics.FeatureToggles
import br.com.casamentos.launcher.R
import java.util.regex.Pattern
import net.wellavik.launcher.MainApplication

/**
 * A single shared instance, so hasPlanningTab is global state seen by every caller.
 */
object NavTabs {

    /**
     * Reflects only the last list produced by buildTabs and stays false until buildTabs has run
     * once. The individual builders and selectTabs never update it, and only this object can write
     * it.
     */
    var hasPlanningTab = false
        private set

    /**
     * A list counts as having a planning tab when any entry is a TrackedConfig, and an empty list
     * gives false. Of the builders here, only the four new-navigation lists contain one, always at
     * id 2.
     */
    fun containsPlanning(list: List<BaseConfig>) = list.any { it is TrackedConfig }

    /**
     * Picks the tab list by flag precedence: the new-navigation flag wins over the tools flag,
     * which wins over the fallback in selectTabs. For example, with new navigation off, tools
     * navigation off and native catalog on, control reaches selectTabs, which returns
     * buildTabsRemoteMenu. That list has no TrackedConfig, so hasPlanningTab becomes false. With
     * new navigation on, every branch returns a list with a planning tab, so hasPlanningTab
     * becomes true.
     */
    fun buildTabs(): List<BaseConfig> {
        val list = when {
            // Every branch inside the new navigation ends in a list with the planning tab at id 2.
            // Only the types of the home and vendors tabs vary between these branches.
            FeatureToggles.isNewNavigationEnabled -> when {
                // With native HSC on, the home tab becomes a TypedConfig with HOME placement. The
                // catalog flag then decides whether vendors also becomes a TypedConfig
                // (buildTabsHomeVendors) or stays path based (buildTabsHomeLabeled).
                FeatureToggles.isNativeHscEnabled ->
                    if (FeatureToggles.isNativeCatalogEnabled) buildTabsHomeVendors() else buildTabsHomeLabeled()
                // Catalog without HSC types only the vendors tab. With neither flag, every
                // non-planning tab is a PathConfig.
                FeatureToggles.isNativeCatalogEnabled -> buildTabsPlanningLabeled()
                else -> buildTabsWithPlanning()
            }
            // The tools list is used whenever its flag is on and new navigation is off, whatever
            // the catalog flag says.
            FeatureToggles.isToolsNavigationEnabled -> buildTabsWithTools()
            else -> selectTabs()
        }

        // Recomputed from the chosen list rather than from the flags, so the value always matches
        // whichever builder was picked.
        hasPlanningTab = containsPlanning(list)

        return list
    }

    /**
     * Old-navigation list of four PathConfig tabs whose id and tab values match (0 to 3), all in
     * the old tab color, followed by the More tab at id 4. Apart from the community icon, it
     * matches buildTabsMoreMenu.
     */
    fun buildTabsWithTools(): List<BaseConfig> {
        // Each call compiles the patterns again. A pattern string that is not a valid regular
        // expression makes Pattern.compile throw, and the whole list then fails to build.
        return listOf(
                PathConfig(
                        id = 0,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_profile,
                        color = getOldTabColor(),
                        path = "/app_menu.php",
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                PathConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                PathConfig(
                        id = 2,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_community,
                        icon = R.mipmap.menu_dress,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community))),

                buildMoreTab(4)
        )
    }

    /**
     * New-navigation list with no typed tabs: five entries with ids 0 to 4, where the
     * TrackedConfig planning entry at id 2 carries no path, tab or pattern. Tab numbers therefore
     * skip it, so inspiration at id 3 has tab 2 and community at id 4 has tab 3. Content tabs use
     * the active color and the planning entry uses the unselected color.
     */
    fun buildTabsWithPlanning(): List<BaseConfig> {
        return listOf(
                PathConfig(
                        id = 0,
                        title = R.string.page_title_home,
                        icon = R.drawable.nav_profile,
                        color = getActiveTabColor(),
                        path = "/app_menu.php",
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                PathConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                TrackedConfig(
                        id = 2,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_planning_tools,
                        color = getUnselectedTabColor(),
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_planning', 0, 1);"),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 4,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community)))
        )
    }

    /**
     * Old-navigation list used when the catalog flag is on. It is like buildTabsMoreMenu, except
     * that vendors is a TypedConfig with VENDORS placement instead of a web path; it keeps tab
     * number 1 and the vendors pattern.
     */
    fun buildTabsRemoteMenu(): List<BaseConfig> {
        return listOf(
                PathConfig(
                        id = 0,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_profile,
                        color = getOldTabColor(),
                        path = "/app_menu.php",
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                TypedConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getOldTabColor(),
                        placement = TypedConfig.Placement.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                PathConfig(
                        id = 2,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community))),

                buildMoreTab(4)
        )
    }

    /**
     * Same five-entry layout and tab numbering as buildTabsWithPlanning. The difference is that
     * the home tab is a TypedConfig with HOME placement, while vendors keeps its web path.
     */
    fun buildTabsHomeLabeled(): List<BaseConfig> {
        return listOf(
                TypedConfig(
                        id = 0,
                        title = R.string.page_title_home,
                        icon = R.drawable.nav_profile,
                        color = getActiveTabColor(),
                        placement = TypedConfig.Placement.HOME,
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                PathConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                TrackedConfig(
                        id = 2,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_planning_tools,
                        color = getUnselectedTabColor(),
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_planning', 0, 1);"),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 4,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community)))
        )
    }

    /**
     * Home and vendors are both TypedConfig entries here, with HOME and VENDORS placements.
     * Planning, inspiration and community match the other new-navigation lists.
     */
    fun buildTabsHomeVendors(): List<BaseConfig>{
        return listOf(
                TypedConfig(
                        id = 0,
                        title = R.string.page_title_home,
                        icon = R.drawable.nav_profile,
                        color = getActiveTabColor(),
                        placement = TypedConfig.Placement.HOME,
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                TypedConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getActiveTabColor(),
                        placement = TypedConfig.Placement.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                TrackedConfig(
                        id = 2,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_planning_tools,
                        color = getUnselectedTabColor(),
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_planning', 0, 1);"),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 4,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community)))
        )
    }

    /**
     * Mirror of buildTabsHomeLabeled: home keeps its web path and only vendors is a TypedConfig
     * with VENDORS placement.
     */
    fun buildTabsPlanningLabeled(): List<BaseConfig> {
        return listOf(
                PathConfig(
                        id = 0,
                        title = R.string.page_title_home,
                        icon = R.drawable.nav_profile,
                        color = getActiveTabColor(),
                        path = "/app_menu.php",
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                TypedConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getActiveTabColor(),
                        placement = TypedConfig.Placement.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                TrackedConfig(
                        id = 2,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_planning_tools,
                        color = getUnselectedTabColor(),
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_planning', 0, 1);"),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 4,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getActiveTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community)))
        )
    }


    /**
     * Fallback list used when no navigation flag and no catalog flag is on. It holds four
     * PathConfig tabs in the old color with ids equal to their tab numbers, plus the More tab at
     * id 4.
     */
    fun buildTabsMoreMenu(): List<BaseConfig> {
        return listOf<BaseConfig>(
                PathConfig(
                        id = 0,
                        title = R.string.page_title_planning,
                        icon = R.drawable.nav_profile,
                        color = getOldTabColor(),
                        path = "/app_menu.php",
                        tab = 0,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_my-wedding', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_home))),

                PathConfig(
                        id = 1,
                        title = R.string.page_title_vendors,
                        icon = R.drawable.nav_vendors,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.VENDORS,
                        tab = 1,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_vendors', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_vendors))),

                PathConfig(
                        id = 2,
                        title = R.string.page_title_inspiration,
                        icon = R.drawable.nav_inspiration,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.INSPIRATION,
                        tab = 2,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_inspiration', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_inspiration))),

                PathConfig(
                        id = 3,
                        title = R.string.page_title_community,
                        icon = R.drawable.nav_community,
                        color = getOldTabColor(),
                        path = Constants.DataManager.Paths.Web.COMMUNITY,
                        tab = 3,
                        tracking = "ga_trackEventAll('Navigation', 'a-click', 'd-mobile_app+s-tab_community', 0, 1);",
                        pattern = Pattern.compile(MainApplication.instance.getString(R.string.pattern_community))),

                buildMoreTab(4)

        )
    }

    /**
     * Builds the More entry that ends every old-navigation list. It carries only id, title, icon
     * and color, with no path, tab or pattern, and always uses the old tab color. Callers pass the
     * position after the four content tabs, which is 4 in every list here.
     */
    fun buildMoreTab(i: Int) =
            DefaultConfig(
                    id = i,
                    title = R.string.page_title_menu,
                    icon = R.mipmap.menu_more,
                    color = getOldTabColor()
            )

    /**
     * Fallback used when neither the new-navigation flag nor the tools flag is on; the catalog
     * flag alone decides between the remote-menu and more-menu lists. When it is called directly
     * rather than through buildTabs, hasPlanningTab is left unchanged.
     */
    fun selectTabs(): List<BaseConfig> {
        return when {
            FeatureToggles.isNativeCatalogEnabled -> buildTabsRemoteMenu()
            else -> buildTabsMoreMenu()
        }
    }

    /**
     * Color for the content tabs in the new-navigation lists.
     */
    fun getActiveTabColor() = R.color.tab_item

    /**
     * Color for every tab in the old-navigation lists, including the More tab.
     */
    fun getOldTabColor() = R.color.tab_item_old_nav

    /**
     * Color given only to the TrackedConfig planning entry in the new-navigation lists.
     */
    fun getUnselectedTabColor() = R.color.color_unselected_tab_item
}
