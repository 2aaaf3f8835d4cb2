/*
 * Declares a one-method callback that receives a SliderActivity to act on.
 */
package n.a.h.activity.listener

import net.wellavik.launcher.views.activities.SliderActivity

interface SliderActivityVisitor {

    fun visit(activity: SliderActivity)
}
