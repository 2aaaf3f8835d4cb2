/*
 * Joins the EntityViewModel and Refreshable contracts into one type for EventMenuViewModel.
 */
package n.a.m.d.b.k.a.b.eventmenu

import app.entities.events.EntityViewModel
import app.common.refresh.Refreshable

interface MenuItemActions : EntityViewModel, Refreshable
