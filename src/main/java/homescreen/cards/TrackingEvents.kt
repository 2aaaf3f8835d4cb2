/*
 * Holds the tracking event names that the card adapter hands to card holders when it creates them.
 * A field may feed more than one holder; recommendationClick goes to two cards.
 */
package homescreen.cards

data class TrackingEvents(
    val downloadGuestApp : String,
    val registry : String,
    val dealOptIn : String,
    val dressesList : String,
    val dressClick : String,
    val recommendationClick : String,
    val completeChecklist : String,
    val checklist : String,
    val weddingWebsite : String,
    val summaryClick : String,
    val vendorsSummary : String,
    val budgetSummary : String,
    val checklistSummary : String,
    val guestsSummary : String,
    val rewards: String
)
