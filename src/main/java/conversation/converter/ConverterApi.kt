/*
 * Declares a marker interface with no members of its own.
 */
package conversation.converter

interface ConverterApi
