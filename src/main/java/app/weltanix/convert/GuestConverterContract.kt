/*
 * Declares a member-less interface that GuestRepositoryConverter implements.
 */
package app.weltanix.convert

interface GuestConverterContract {
}
