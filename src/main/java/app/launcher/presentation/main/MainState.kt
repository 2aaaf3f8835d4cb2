package app.launcher.presentation.main

import androidx.lifecycle.MutableLiveData

/**
 * State the main screen shares with its presenters and overlays: whether the home is to be refreshed on return
 * (switchFlag), the user's login and legacy-website states, and the unread messages of the side menu.
 */
class MainState {
    val switchFlag = MutableLiveData(false)
    val loggedInState = MutableLiveData<Boolean>()
    val legacyUserState = MutableLiveData<Boolean>()
    val unreadMessages = MutableLiveData<Int>()
}
