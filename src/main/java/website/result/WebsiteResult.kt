/*
 * Holds a successful website result; Loaded carries the website that is published as content.
 */
package website.result

import net.wellavik.planner.multi.guestlist.presentation.commons.model.WeddingWebsite

internal sealed class WebsiteResult {
  internal class Loaded(val websiteInfo: WeddingWebsite) : WebsiteResult()
}
