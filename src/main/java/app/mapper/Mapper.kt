package app.mapper

/**
 * Maps an E to a T. Each subclass overrides the entry its callers use (mapFrom, map or toEntity);
 * the others hand on to it.
 */
abstract class Mapper<in E, out T> {
    open fun mapFrom(from: E): T? = map(from)

    open fun map(from: E): T = toEntity(from)

    open fun toEntity(from: E): T = throw UnsupportedOperationException("${javaClass.name} maps with mapFrom or map")
}
