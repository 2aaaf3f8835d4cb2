package app.bridavex

// ==============================
// Data model
// ==============================

data class BridaVexItem(
    var title: String? = null,
    var selected: Boolean = false,
    val hover: Boolean = false
)
