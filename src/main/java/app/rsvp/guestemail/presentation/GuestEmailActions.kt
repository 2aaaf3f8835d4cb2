/*
 * Marks the guest email screen's view model as an entity view model.
 */
package app.rsvp.guestemail.presentation

import app.entities.events.EntityViewModel

interface GuestEmailActions : EntityViewModel
