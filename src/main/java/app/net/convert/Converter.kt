package app.net.convert

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlin.reflect.KClass
import net.wellavik.libraries.base.classes.CustomError
import net.wellavik.libraries.base.classes.Failure
import net.wellavik.libraries.base.classes.Result
import net.wellavik.libraries.base.classes.Success
import net.wellavik.libraries.base.classes.Unexpected

interface Converter {

    /**
     * Round-trips this value through JSON as its own class, then parses that JSON as [type].
     */
    @Throws(Exception::class)
    fun <Input : Any, Output : Any> Input.convert(type: KClass<Output>): Output {
        val gson = Gson()
        // The value must serialize to a JSON object.
        val jsonObject = gson.fromJson(gson.toJson(this), JsonObject::class.java)
        val builder = GsonBuilder().create()
        // Parsing back as the input's own class drops JSON fields that class doesn't declare, so
        // only those fields can reach the output type.
        val entityJson = builder.toJson(builder.fromJson(builder.toJson(jsonObject), this.javaClass))
        return builder.fromJson(entityJson, type.java)
    }

    /**
     * Converts a [Result] value's [Input] success value to [Output] success value if the [Result]
     * is a [Success], otherwise returns [Result]'s [Failure] error.
     */
    fun <Input : Any, Output : Any> Result<Input, CustomError>.convert(
        type: KClass<Output>
    ): Result<Output, CustomError> {
        // A Failure passes through without touching the conversion.
        return when (this) {
            is Failure -> this
            is Success -> {
                try {
                    Success(value.convert(type))
                } catch (ex: Exception) {
                    // Any exception from the conversion becomes an Unexpected failure instead of
                    // propagating.
                    Failure(Unexpected(cause = ex))
                }
            }

        }
    }

    /**
     * Default Gson settings, so null fields are left out of the output.
     */
    fun Any.convertToJsonRaw(): String {
        val gson = Gson()
        return gson.toJson(this)
    }
}
