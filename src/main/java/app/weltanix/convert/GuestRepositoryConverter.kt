/*
 * Joins GuestConverterContract and Converter in a class taking a GuestRepository.
 */
package app.weltanix.convert

import app.net.convert.Converter

import app.guest.domain.GuestRepository

class GuestRepositoryConverter(guestRepository: GuestRepository) : GuestConverterContract,
    Converter {

}
