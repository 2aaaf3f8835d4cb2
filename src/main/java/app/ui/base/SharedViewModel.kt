package app.ui.base

import android.content.Intent
import app.common.state.NullableLiveData
import app.cover.sheet.CoverImageType
import d.r.o_2
import d.r.t_2

class SharedViewModel : t_2() {
    /**
     * A plain var, not a holder, so changing it notifies no observer.
     */
    var currentIndex: Int = 0


    /**
     * Wrapped in SingleEvent: only the first handle call on each value runs its consumer, however
     * many observers see it.
     */
    val primaryTextEvent = NullableLiveData<SingleEvent<String>?>()
    val secondaryTextEvent = NullableLiveData<SingleEvent<String>?>()
    val title = o_2<String>()
    val textTriple = o_2<Triple<String, String, String>>()
    val subtitle = o_2<String>()
    val selectedIndices = NullableLiveData<SingleEvent<List<Int>>?>()
    val enabledEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val countEvent = NullableLiveData<SingleEvent<Int>?>()
    val intentEvent = NullableLiveData<SingleEvent<Pair<Intent, CoverImageType>>?>()
    val loadingEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val dismissEvent = NullableLiveData<SingleEvent<Boolean>?>()

    val message = o_2<String>()
    val counter = o_2<Int>()
    /**
     * maxCount is the only plain holder here given a starting value, 4.
     */
    val maxCount = o_2<Int?>().apply {
        m(4)
    }
    val pairEvent = NullableLiveData<SingleEvent<Pair<String, String>>?>()
    val tripleState = NullableLiveData<Triple<String, String, String>?>(Triple("", "", ""))
    val toggleEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val toggleTrigger = o_2<SingleEvent<Boolean>>()
    val flag = NullableLiveData<Boolean>(false)
    val flagEvent = o_2<SingleEvent<Boolean>?>()
    val switchFlag = NullableLiveData<Boolean>(false)
    val label = o_2<String>()
    val pairBoolEvent = o_2<SingleEvent<Pair<String,Boolean>>?>()
    val stateFlag = NullableLiveData<Boolean>(false)
    val pairIntEvent = o_2<SingleEvent<Pair<String,Int>>?>()
    /**
     * A var, so the holder itself can be replaced. Observers attached to the old instance stay on
     * it.
     */
    var confirmed: NullableLiveData<Boolean> = NullableLiveData(false)
    val intEvent =  NullableLiveData<SingleEvent<Int?>?>()
    val statusCode = NullableLiveData<Int>(0)

    /**
     * Created on first access; Kotlin's lazy is synchronized by default.
     */
    val searchLiveData: o_2<String> by lazy { o_2<String>() }
    val booleanLiveData: o_2<Boolean> by lazy { o_2<Boolean>() }
    val closeEvent = o_2<SingleEvent<Boolean>?>()
    val visible = o_2<Boolean>()
    val loading = o_2<Boolean>()
    val enabledState = o_2<Boolean>()
    val refreshEvent = NullableLiveData<SingleEvent<Boolean>?>()
    val navigationEvent = NullableLiveData<SingleEvent<Boolean>?>()
}
