/*
 * Contract for loading the vendor team entity through the shared single-value provider.
 */
package n.a.e.c.vendor

import n.a.provider.SingleProvider
import app.homescreen.vendorteam.VendorTeamEntity

interface VendorRepository : SingleProvider<VendorTeamEntity>
