/*
 * Declares a one-method callback that receives an ExternalActivity to act on.
 */
package n.a.h.activity

import net.wellavik.launcher.views.activities.ExternalActivity

interface ExternalActivityVisitor {

    fun visit(externalActivity: ExternalActivity)
}
