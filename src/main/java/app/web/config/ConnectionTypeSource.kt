package app.web.config

import analytics.UserAgentHelper

/**
 * Gives the connection type, sent as the x-app-connection-type header and the user agent suffix.
 */
interface ConnectionTypeSource : UserAgentHelper.UserAgentSuffixProvider
