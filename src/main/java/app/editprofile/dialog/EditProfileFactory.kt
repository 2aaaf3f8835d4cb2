/*
 * Builds an EditProfileViewModel from the application and the profile fetch and update use cases,
 * and returns it typed only as a plain ViewModel.
 */
package app.editprofile.dialog

import android.app.Application
import androidx.lifecycle.ViewModel
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater

class EditProfileFactory {
    companion object {
        @JvmStatic
        fun createFactory(
            app: Application,
            getEditProfileUseCase: ProfileFetcher,
            updateProfileUseCase: ProfileUpdater
        ): ViewModel {
            return EditProfileViewModel(
                app,
                getEditProfileUseCase,
                updateProfileUseCase
            )
        }
    }
}
