package app.guest.group

import app.data.repository.GroupRepository
import app.net.convert.Converter

/**
 * Adds no members beyond those of the marker and Converter.
 */
class GroupSourceImpl(guestGroupRepository: GroupRepository) : GuestGroupMarker, Converter
