/*
 * Holds LiveData state and one-shot events for fragments that share a single ViewModel. Event
 * fields wrap their values in SingleEvent, so a value delivered again is acted on only once.
 * NullableLiveData fields built without an argument start with no value, while those given false
 * or 0 start with that value.
 */
package app.ui.base

import android.content.Intent
import app.common.state.NullableLiveData
import app.cover.sheet.CoverImageType
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SharedViewModel : ViewModel() {
    /**
     * This is a plain field, not LiveData, so changing it notifies no one.
     */
    var currentIndex: Int = 0


    val primaryTextEvent = NullableLiveData<SingleEvent<String>?>()
    val secondaryTextEvent = NullableLiveData<SingleEvent<String>?>()
    val title = MutableLiveData<String>()
    val textTriple = MutableLiveData<Triple<String, String, String>>()
    val subtitle = MutableLiveData<String>()
    val selectedIndices = NullableLiveData<SingleEvent<List<Int>>?>()
    val enabledEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val countEvent = NullableLiveData<SingleEvent<Int>?>()
    val intentEvent = NullableLiveData<SingleEvent<Pair<Intent, CoverImageType>>?>()
    val loadingEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val dismissEvent = NullableLiveData<SingleEvent<Boolean>?>()

    val message = MutableLiveData<String>()
    val counter = MutableLiveData<Int>()
    /**
     * It starts at 4, though the type still allows null to be set later.
     */
    val maxCount = MutableLiveData<Int?>().apply {
        value = 4
    }
    val pairEvent = NullableLiveData<SingleEvent<Pair<String, String>>?>()
    /**
     * It starts as three empty strings rather than with no value.
     */
    val tripleState = NullableLiveData<Triple<String, String, String>?>(Triple("", "", ""))
    val toggleEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val toggleTrigger = MutableLiveData<SingleEvent<Boolean>>()
    val flag = NullableLiveData<Boolean>(false)
    val flagEvent = MutableLiveData<SingleEvent<Boolean>?>()
    val switchFlag = NullableLiveData<Boolean>(false)
    val label = MutableLiveData<String>()
    val pairBoolEvent = MutableLiveData<SingleEvent<Pair<String,Boolean>>?>()
    val stateFlag = NullableLiveData<Boolean>(false)
    val pairIntEvent = MutableLiveData<SingleEvent<Pair<String,Int>>?>()
    /**
     * It is declared var, so assigning a new holder leaves observers attached to the old one.
     */
    var confirmed: NullableLiveData<Boolean> = NullableLiveData(false)
    val intEvent =  NullableLiveData<SingleEvent<Int?>?>()
    val statusCode = NullableLiveData<Int>(0)

    /**
     * Both holders are created on first access, not together with the ViewModel.
     */
    val searchLiveData: MutableLiveData<String> by lazy { MutableLiveData<String>() }
    val booleanLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val closeEvent = MutableLiveData<SingleEvent<Boolean>?>()
    val visible = MutableLiveData<Boolean>()
    val loading = MutableLiveData<Boolean>()
    val enabledState = MutableLiveData<Boolean>()
    val refreshEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val navigationEvent = NullableLiveData<SingleEvent<Boolean>?>()
}
