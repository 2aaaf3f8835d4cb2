/*
 * Contract for loading the websites entity through the shared single-value provider.
 */
package n.a.e.c.websites.service

import n.a.provider.SingleProvider
import n.a.e.c.websites.WebsitesEntity

interface WebsitesRepository : SingleProvider<WebsitesEntity>
