package app.planner.checklist.taskdetail

import android.content.ComponentCallbacks
import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import app.events.api.AppEvents
import app.ui.util.KeyboardUtils
import app.planner.modules.features.checklist.R
import app.checklist.addexpense.AddNewExpenseFragment
import app.checklist.adapters.ArticleAdapter
import app.checklist.adapters.DealAdapter
import app.checklist.adapters.RecommendedVendorAdapter
import app.checklist.adapters.VendorAdapter
import app.guestlist.view.contract.TaskDetailPresenter
import app.navigation.impl.Navigator
import net.wellavik.planner.multi.checklist.presentation.commons.models.Budget
import net.wellavik.planner.multi.checklist.presentation.fragments.taskdetail.model.TaskDetailResponse.RelatedVendorCategory
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal class TaskDetailFragment : Fragment() {
  /**
   * Closes the dialog whichever button was pressed.
   */
  object DismissDialogListenerB : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, whichButton: Int) {
      dialog.dismiss()
    }
  }
  object DismissDialogListenerE : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, whichButton: Int) {
      dialog.dismiss()
    }
  }
  object DismissDialogListenerG : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, whichButton: Int) {
      dialog.dismiss()
    }
  }

  // Lazily resolves the dependency from Koin for the given component
  class LazyInjectionA(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<VendorAdapter?> {
    /**
     * Each invoke asks Koin again; whether the same adapter comes back depends on how its
     * definition is declared.
     */
    override fun invoke(): VendorAdapter? {
      return callbacks.get<VendorAdapter>(qualifier, parameters)
    }
  }

  class LazyInjectionB(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<ArticleAdapter?> {
    override fun invoke(): ArticleAdapter? {
      return callbacks.get<ArticleAdapter>(qualifier, parameters)
    }
  }

  class LazyInjectionC(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<RecommendedVendorAdapter?> {
    override fun invoke(): RecommendedVendorAdapter? {
      return callbacks.get<RecommendedVendorAdapter>(qualifier, parameters)
    }
  }

  class LazyInjectionD(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<DealAdapter?> {
    override fun invoke(): DealAdapter? {
      return callbacks.get<DealAdapter>(qualifier, parameters)
    }
  }

  class LazyInjectionE(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<AppEvents?> {
    override fun invoke(): AppEvents? {
      return callbacks.get<AppEvents>(qualifier, parameters)
    }
  }

  class LazyInjectionF(val callbacks: ComponentCallbacks,
                       val qualifier: Qualifier?,
                       val parameters: ParametersDefinition?) :
      Function0<Navigator?> {
    override fun invoke(): Navigator? {
      return callbacks.get<Navigator>(qualifier, parameters)
    }
  }

  // Lazily resolves the view model from Koin for the given lifecycle owner
  class LazyViewModelProvider( val owner: LifecycleOwner,
                               val qualifier: Qualifier?,
                               val parameters: ParametersDefinition?) :
      Function0<TaskDetailPresenter?> {
    /**
     * The view model is resolved through the owner, so it follows that owner's lifetime rather
     * than this provider's.
     */
    override fun invoke(): TaskDetailPresenter? {
      return owner.getViewModel(
                TaskDetailPresenter::class, qualifier, parameters
            )
    }
  }
  /**
   * Closes the expense fragment it was built with when invoked.
   */
  class AddExpenseDismissAction(val fragment: AddNewExpenseFragment) : Function0<Unit> {
    override fun invoke() {
      fragment.dismiss()
    }
  }
  /**
   * Inner so the menu can reach the fragment's vm, getString and URL and unlink handlers.
   */
  inner class BudgetMenuAction(val view: View, val budget: Budget) :
    Function1<View, Unit> {
    override fun invoke(it: View) {
      showBudgetMenu()
    }

    private fun showBudgetMenu() {
      val context = view.context
      // Without a context or a created popup the tap does nothing; no menu is shown and no error
      // is raised.
      if (context != null) {
        val popup = KeyboardUtils.createPopupMenu(context, view)
        if (popup != null) {
          popup.menuInflater.inflate(R.menu.related_expense, popup.menu)

          popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
              R.id.edit_budget -> {
                // The tracking event is sent before the edit link opens, so it is recorded even if
                // opening the link leaves this screen.
                vm.loadUrl(
                  getString(R.string.tracking_checklist_detail_budget)
                )
                onUrlClicked(budget.editLink.url)
              }
              R.id.unlink_expense -> onUnlinkExpense()
            }
            // Returning true marks the click as handled for every item, including ids not listed
            // in the when, so the popup menu does not pass it on.
            true
          }
          popup.show()
        }
      }
    }
  }
  inner class RelatedVendorMenuAction(
    val view: View,
    category: RelatedVendorCategory
  ) : Function1<View, Unit> {
    override fun invoke(it: View) {
      showRelatedVendorMenu()
    }

    private fun showRelatedVendorMenu() {
      val context = view.context
      if (context != null) {
        val popup = KeyboardUtils.createPopupMenu(context, view)
        if (popup != null) {
          popup.menuInflater.inflate(R.menu.related_vendor, popup.menu)

          popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
              // Choosing change_category only asks the view model to show its empty state.
              R.id.change_category -> vm.showEmpty()
              R.id.unlink_vendor -> onUnlinkVendor()
            }
            // Returning true consumes every click, listed or not.
            true
          }
          popup.show()
        }
      }
    }
  }
  inner class RelatedVendorMenuActionCopy(
    val view: View,
   category: RelatedVendorCategory
  ) : Function1<View, Unit> {
    override fun invoke(p1: View) {

      val context = view.context
      if (context != null) {
        val popup = KeyboardUtils.createPopupMenu(context, view)
        if (popup != null) {
          popup.menuInflater.inflate(R.menu.related_vendor, popup.menu)
          popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
              R.id.change_category -> vm.showEmpty()
              R.id.unlink_vendor -> onUnlinkVendor()
            }
            true
          }
          popup.show()
        }
      }
    }
  }
  inner class VendorDirectoryTrackAction(
    val url: String,
    val category: RelatedVendorCategory
  ) : Function0<Unit> {
    override fun invoke() {
      trackAndOpenVendorDirectory()
    }

    private fun trackAndOpenVendorDirectory() {

      // The tracking string takes the category's tracking name as its format argument, and it is
      // sent before the directory URL opens.
      vm.loadUrl(
        getString(R.string.tracking_checklist_detail_vendor_directory, category.nameForTracking)
      )

      onUrlClicked(url)
    }
  }
  inner class EditTextSaveListener (
    val text: EditText,
  ) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
      // The text is read when the button is pressed, so the toast shows what is typed at that
      // moment; an empty field gives an empty string.
      vm.showToast(text.text.toString())
    }
  }
}
