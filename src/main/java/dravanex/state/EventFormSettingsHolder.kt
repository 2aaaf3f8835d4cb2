/*
 * Groups the BehaviorSubjects shared by the event form settings screen together with a
 * CompositeDisposable. Each subject is created lazily on first access and replays its latest value
 * to new subscribers. The loading and saving subjects start as false. The valid and setting
 * subjects emit nothing until a value is pushed.
 */
package dravanex.state

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting

class EventFormSettingsHolder(
    val compositeDisposable: CompositeDisposable,
    val clicks: SettingsSubjects = SettingsSubjects(compositeDisposable),
) {
    class SettingsSubjects(
        compositeDisposable: CompositeDisposable,
    ) {
        val validSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.create<Boolean>() }
        val settingSubject: BehaviorSubject<EventFormSetting> by lazy { BehaviorSubject.create<EventFormSetting>() }
        val loadingSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
        val savingSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
    }
}
