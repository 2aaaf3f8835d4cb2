/*
 * Looks up the edit-profile dialog's view models. SharedViewModel is scoped to the host activity,
 * so it is shared beyond the dialog. EditProfileViewModel is scoped to the dialog and is created
 * by the given factory only when none is stored yet.
 */
package app.editprofile.dialog

import app.ui.base.SharedViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

class ProfileViewModelProvider {
    companion object {
        @JvmStatic
        fun getProfileViewModel(target: EditProfileDialog): SharedViewModel {
            // Throws NullPointerException when target.activity returns null.
            return ViewModelProviders.of(target.activity!!).get(SharedViewModel::class.java)
        }

        @JvmStatic
        fun getEditProfileViewModel(factory: ViewModelProvider.Factory, target: EditProfileDialog): EditProfileViewModel {
            return ViewModelProviders.of(target, factory).get(EditProfileViewModel::class.java)
        }
    }
}
