/*
 * Chooses the tools banner content for the current market. createBanner checks the feature flags
 * in a fixed order and wraps the first matching market's tool list in a ToolsContent, together
 * with isBannerAllowed. Five branches also pass a script and an image address, while the rest pass
 * only the list. The US branch builds its items at call time from the tablet flag, a remote config
 * switch and the caller's flag; every other branch uses a static list.
 */
package n.a.h.d0.q.c.banner

import android.os.Build
import analytics.FeatureToggles
import n.a.h.v.remoteconfig.RemoteConfigManager
import app.tools.lists.EnglishShortToolList
import app.tools.lists.EnglishToolList
import app.tools.lists.FrenchToolList
import app.tools.lists.ItalianToolList
import app.tools.lists.PortugueseToolList
import app.tools.lists.SpanishBodaToolList
import app.tools.lists.SpanishCasamientoToolList
import app.tools.lists.SpanishMatrimonioToolList
import app.tools.lists.ToolItemFactory
import app.tools.lists.ToolListBoda
import app.tools.lists.ToolListCasamento
import app.tools.lists.ToolListCasamentos
import app.tools.lists.ToolListEnglish
import app.tools.lists.ToolListMatrimonio
import app.tools.lists.ToolListMatrimonioOrganizer
import app.planning.tools.model.ToolsContent

class BannerFactory {
    companion object Factory {

        /**
         * Each script constant embeds the same image address as the image constant that follows
         * it, so changing one means changing both. The pair is always passed together to
         * ToolsContent.
         */
        private const val englishAppLoadPusherJsCall = "PusherManager.appInitPusher('open', 'https://cdn0.portal-one.example/usr/2/2/0/9//utmr_172209.jpg', 0, null);setTimeout(function(){mobile_appusers_openPusherChat(); }, 350);"
        private const val englishImageUrl = "https://cdn0.portal-one.example/usr/2/2/0/9//utmr_172209.jpg"
        private const val frenchAppLoadPusherJsCall = "PusherManager.appInitPusher('open', 'https://cdn0.portal-two.example/usr/5/3/3/4//utmr_945334.jpg', 0, null);setTimeout(function(){mobile_appusers_openPusherChat(); }, 350);"
        private const val frenchImageUrl = "https://cdn0.portal-two.example/usr/5/3/3/4//utmr_945334.jpg"
        private const val indiaAppLoadPusherJsCall = "PusherManager.appInitPusher('open', 'https://cdn0.portal-three.example/usr/2/5/1/4//utmr_432514.jpg', 0, null);setTimeout(function(){mobile_appusers_openPusherChat(); }, 350);"
        private const val indiaImageUrl = "https://cdn0.portal-three.example/usr/2/5/1/4//utmr_432514.jpg"
        private const val italyAppLoadPusherJsCall = "PusherManager.appInitPusher('open', 'https://cdn0.portal-four.example/usr/1/0/0/2//utmr_1001002.jpg', 0, null);setTimeout(function(){mobile_appusers_openPusherChat(); }, 350);"
        private const val italyImageUrl = "https://cdn0.portal-four.example/usr/1/0/0/2//utmr_1001002.jpg"
        private const val defaultAppLoadPusherJsCall = "PusherManager.appInitPusher('open', 'https://cdn0.portal-five.example/usuarios/fotos/8/4/9/8//utmr_828498.jpg', 0, null);setTimeout(function(){mobile_appusers_openPusherChat(); }, 350);"
        private const val defaultImageUrl = "https://cdn0.portal-five.example/usuarios/fotos/8/4/9/8//utmr_828498.jpg"

        /**
         * Worked out again on every read from the toggles and the SDK level. It is false below
         * Lollipop (API 21) and whenever the US flag is set, so the US branch always gets false as
         * long as the flags do not change between reads.
         */
        val isBannerAllowed: Boolean
            get() = FeatureToggles.isFeatureOffM && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && !FeatureToggles.isFlagUS

        /**
         * The when takes the first true flag, so if two flags are set at once the earlier one
         * wins. For example, with both AR and US set, the AR list is used, yet isBannerAllowed is
         * still false because of the US flag.
         */
        fun createBanner(isForTabletSite: Boolean, shouldShowSpotIm: Boolean): ToolsContent {
            val banner = when {
                FeatureToggles.isFlagAR -> ToolsContent(
                        ToolListCasamento.tools, isBannerAllowed)
                FeatureToggles.isFlagBR -> ToolsContent(
                        ToolListCasamentos.tools, isBannerAllowed)
                FeatureToggles.isFlagCA -> ToolsContent(
                        ToolListEnglish.tools, isBannerAllowed, englishAppLoadPusherJsCall, englishImageUrl)
                FeatureToggles.isFlagCL -> ToolsContent(
                        ToolListMatrimonio.tools, isBannerAllowed)
                FeatureToggles.isFlagCO -> ToolsContent(
                        ToolListMatrimonioOrganizer.tools, isBannerAllowed)
                FeatureToggles.isFlagFR -> ToolsContent(
                        FrenchToolList.tools, isBannerAllowed, frenchAppLoadPusherJsCall, frenchImageUrl)
                FeatureToggles.isFlagIN -> ToolsContent(
                        EnglishToolList.tools, isBannerAllowed, indiaAppLoadPusherJsCall, indiaImageUrl)
                FeatureToggles.isFlagIT -> ToolsContent(
                        ItalianToolList.tools, isBannerAllowed, italyAppLoadPusherJsCall, italyImageUrl)
                FeatureToggles.isFlagMX -> ToolsContent(
                        SpanishBodaToolList.tools, isBannerAllowed)
                FeatureToggles.isFlagPT -> ToolsContent(
                        PortugueseToolList.tools, isBannerAllowed)
                FeatureToggles.isFlagPE -> ToolsContent(
                        SpanishMatrimonioToolList.tools, isBannerAllowed)
                FeatureToggles.isFlagUK -> ToolsContent(
                        EnglishShortToolList.tools, isBannerAllowed)
                // Unlike the other branches, this list is rebuilt on each call. A change to the
                // tablet flag, the remote contest switch or shouldShowSpotIm therefore shows up
                // the next time a banner is created.
                FeatureToggles.isFlagUS -> ToolsContent(
                        ToolItemFactory.buildItems(isForTabletSite, RemoteConfigManager.isToolsContestEnabled(), shouldShowSpotIm), isBannerAllowed)
                FeatureToggles.isFlagUY -> ToolsContent(
                        SpanishCasamientoToolList.tools, isBannerAllowed)
                else -> ToolsContent(
                        ToolListBoda.tools, isBannerAllowed, defaultAppLoadPusherJsCall, defaultImageUrl)
            }
            // A new ToolsContent is returned on each call; only the static lists inside it are
            // shared between calls.
            return banner
        }
    }
}
