package app.bridavex

// ==============================
// Data model
// ==============================

data class GuestSelectorItem(
    var title: String? = null,
    var selected: Boolean = false,
    val hover: Boolean = false
)
