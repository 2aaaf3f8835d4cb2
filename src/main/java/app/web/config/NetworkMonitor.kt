/*
 * Exposes ConnectionStateMonitor's connection type suffix under another object.
 */
package app.web.config

object NetworkMonitor : ConnectionTypeSource by ConnectionStateMonitor
