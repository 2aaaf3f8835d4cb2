/*
 * Declares a final class whose body is empty, with no members.
 */
package app.web.config;

public final class WebViewModeMapping {
}
