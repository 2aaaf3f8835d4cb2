/*
 * Declares a one-method callback that receives an AvatarPickerActivity to act on.
 */
package n.a.h.activity

import n.a.h.activity.listener.AvatarPickerActivity

interface ActivityVisitor {

    fun visit(activity: AvatarPickerActivity)
}
