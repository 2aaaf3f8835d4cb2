/*
 * Combines EntityViewModel and Refreshable into one type for group view models.
 */
package guestlist.group.viewmodel

import app.common.refresh.Refreshable
import app.entities.events.EntityViewModel

interface GroupActions : EntityViewModel, Refreshable
