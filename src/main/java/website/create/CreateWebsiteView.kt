/*
 * Contract for creating a website: callers set title, slug, domain and the optional id, call
 * createWebsite, then observe viewState.
 */
package website.create

import androidx.lifecycle.LiveData
import app.common.refresh.Refreshable
import net.wellavik.libraries.base.classes.ViewState

internal interface CreateWebsiteView : Refreshable {

  val viewState: LiveData<ViewState>

  fun createWebsite()

  var title: String
  var slug: String
  var domain: String
  var websiteId: Long?
}
