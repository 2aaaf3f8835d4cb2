package net.wellavik.data.network.response

// BASIC OPEN CLASS TO STORE INTERNALLY ERRORS

open class DefaultResponse {
    /**
     * Stays null unless an error is stored; subclasses inherit this field.
     */
    var error: DefaultError? = null
}
