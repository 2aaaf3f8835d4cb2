package dravanex.state

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import net.wellavik.planner.multi.guestlist.presentation.fragments.event.form.model.EventFormSetting

class DravaNexHolder(
    val compositeDisposable: CompositeDisposable,
    val settingsInformation: SettingsSubjects = SettingsSubjects(compositeDisposable),
) {
    class SettingsSubjects(
        compositeDisposable: CompositeDisposable,
    ) {
        /**
         * Subjects are created on first access, not when the holder is built.
         */
        val validSubject: i.b.i0.b<Boolean> by lazy { i.b.i0.b.f0<Boolean>() }
        val settingSubject: i.b.i0.b<EventFormSetting> by lazy { i.b.i0.b.f0<EventFormSetting>() }
        /**
         * Both flags start false, so new subscribers see not loading and not saving right away.
         */
        val loadingSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
        val savingSubject: BehaviorSubject<Boolean> by lazy { BehaviorSubject.createDefault(false) }
    }
}
