/*
 * Joins EntityViewModel and Refreshable into the one contract that GuestListPresenter implements.
 */
package net.wellavik.planner.multi.guestlist.presentation.list.actions

import app.entities.events.EntityViewModel
import app.common.refresh.Refreshable

interface GuestListActions : EntityViewModel, Refreshable
