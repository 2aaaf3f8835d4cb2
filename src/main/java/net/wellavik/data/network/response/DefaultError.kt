package net.wellavik.data.network.response

/**
ERROR DATA CLASS DIRECTLY MAPS THE ERROR NETWORK RESPONSE
 **/

data class DefaultError(
    val code: Int,
    val message: String
)
