/*
 * Supplies a pager with fragments kept in an in-memory list. Pages appear in the order addFragment
 * was called, and each page has an empty title.
 */
package providers.hub

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class FragmentListPagerAdapter(manager: FragmentManager) : FragmentPagerAdapter(manager) {

    private val fragmentList = ArrayList<Fragment>()

    fun addFragment(fragment: Fragment) {
        fragmentList.add(fragment)
    }

    /**
     * Positions come straight from the list, so the page count and item lookups stay consistent as
     * long as fragments are only appended.
     */
    override fun getItem(position: Int) = fragmentList[position]

    override fun getCount() = fragmentList.size

    override fun getPageTitle(position: Int) = ""
}
