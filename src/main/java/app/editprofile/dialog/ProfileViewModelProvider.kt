package app.editprofile.dialog

import app.ui.base.SharedViewModel
import d.r.u_2
import d.r.v_2

class ProfileViewModelProvider {
    companion object {
        @JvmStatic
        fun getProfileViewModel(target: EditProfileDialog): SharedViewModel {
            // Throws NullPointerException when target.L() returns null.
            return v_2.e(target.L()!!).a(SharedViewModel::class.java)
        }

        @JvmStatic
        fun getEditProfileViewModel(factory: u_2.b, target: EditProfileDialog): EditProfileViewModel {
            // Needs the factory because EditProfileViewModel has no no-argument constructor.
            return v_2.d(target, factory).a(EditProfileViewModel::class.java)
        }
    }
}
