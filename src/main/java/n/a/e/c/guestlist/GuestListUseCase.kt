/*
 * Contract for supplying a single GuestListEntity through SingleProvider.
 */
package n.a.e.c.guestlist

import n.a.provider.SingleProvider
import app.guestlist.model.GuestListEntity

interface GuestListUseCase : SingleProvider<GuestListEntity>
