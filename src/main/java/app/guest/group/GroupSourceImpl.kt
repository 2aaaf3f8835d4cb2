/*
 * Declares a group source class with no members that implements GuestGroupMarker and Converter.
 */
package app.guest.group

import app.guest.domain.repository.GroupRepository
import app.net.convert.Converter

class GroupSourceImpl(guestGroupRepository: GroupRepository) : GuestGroupMarker, Converter
