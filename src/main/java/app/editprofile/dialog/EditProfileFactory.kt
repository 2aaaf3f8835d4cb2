package app.editprofile.dialog

import android.app.Application
import d.r.t_2
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater

class EditProfileFactory {
    companion object {
        @JvmStatic
        fun createFactory(
            app: Application,
            getEditProfileUseCase: ProfileFetcher,
            updateProfileUseCase: ProfileUpdater
        ): t_2 {
            // Each call creates a new view model, which starts loading the profile immediately.
            return EditProfileViewModel(
                app,
                getEditProfileUseCase,
                updateProfileUseCase
            )
        }
    }
}
