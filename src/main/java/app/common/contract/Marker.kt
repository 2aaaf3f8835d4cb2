/*
 * Declares an empty marker interface, which BaseFragment implements.
 */
package app.common.contract

interface Marker{
}
