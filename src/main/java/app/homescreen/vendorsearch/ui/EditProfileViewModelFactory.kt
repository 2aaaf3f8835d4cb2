/*
 * Builds a VendorSearchViewModel from the application and four collaborators, passed on in the
 * order given, and returns it as a plain ViewModel.
 */
package app.homescreen.vendorsearch.ui

import android.app.Application
import homescreen.profile.ProfileFetcher
import homescreen.profile.ProfileUpdater
import app.homescreen.vendorsearch.repository.VendorSearchAddRepository
import app.homescreen.vendorsearch.repository.VendorSearchRepository
import androidx.lifecycle.ViewModel

class EditProfileViewModelFactory{
    companion object Factory{
        /**
         * JvmStatic lets Java code call create directly on the class.
         */
        @JvmStatic
        fun create(app: Application, getEditProfileUseCase: ProfileFetcher, getVendorsSearchUseCase: VendorSearchRepository,
                   addVendorUseCase: VendorSearchAddRepository, updateProfileUseCase  : ProfileUpdater  ):ViewModel = VendorSearchViewModel(app, getEditProfileUseCase,getVendorsSearchUseCase,addVendorUseCase,updateProfileUseCase)
    }

}
