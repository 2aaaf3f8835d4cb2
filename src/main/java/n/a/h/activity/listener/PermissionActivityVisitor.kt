/*
 * Declares a one-method callback that receives a PermissionActivity to act on.
 */
package n.a.h.activity.listener

import net.wellavik.launcher.views.activities.PermissionActivity

interface PermissionActivityVisitor {

    fun visit(activity: PermissionActivity)
}
