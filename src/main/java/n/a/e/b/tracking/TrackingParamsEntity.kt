/*
 * Pairs optional show and click tracking entities; either may be null.
 */
package n.a.e.b.tracking

data class TrackingParamsEntity(
    val show: TrackShowEntity?,
    val click: TrackClickEntity?
)
