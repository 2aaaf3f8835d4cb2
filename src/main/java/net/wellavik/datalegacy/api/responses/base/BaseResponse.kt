/*
 * Base for response types; error stays null unless a value is assigned.
 */
package net.wellavik.datalegacy.api.responses.base

open class BaseResponse{
	var error: ErrorResponse? = null
}
