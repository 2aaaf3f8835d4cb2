package net.wellavik.data.base

//TODO: Investigate change open into internal
open class BaseResponse {
    //TODO: Investigate change var into val
    var error: ErrorResponse? = null
}
