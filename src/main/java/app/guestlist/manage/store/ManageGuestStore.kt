/*
 * Groups the reactive channels of a guest-management form into one store. It holds a shared
 * ObservableHost, one-shot state signals, and the replayable guest and event data, and hands the
 * same instances to the nested sections. GuestInformation and GuestContact therefore read and push
 * through the same subjects as the store. The default arguments must be evaluated in order,
 * because later defaults read parameters listed before them.
 */
package app.guestlist.manage.store

import app.bridavex.GuestSelectorItem
import app.rx.ObservableHost
import app.rx.ObservableHostImpl
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import net.wellavik.libraries.base.classes.ErrorResponse
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEditable
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestEvent
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.guestinfo.FormInfoGuestSuggestion
import net.wellavik.planner.multi.guestlist.presentation.fragments.manageguest.model.inviteto.FormEventProperty

/**
 * Because contact defaults to data.currentEditableGuest, a caller passing its own data while
 * keeping the default contact still gets both sections on one shared subject.
 */
class ManageGuestStore(
    val manager: ObservableHost = ObservableHostImpl(),
    val state: StateSubjects = StateSubjects(),
    val data: GuestData = GuestData(),
    val guestSelector: GuestSelector = GuestSelector(manager),
    val information: GuestInformation = GuestInformation(manager, data, state),
    val contact: GuestContact = GuestContact(manager, data.currentEditableGuest, state),
    val inviteTo: InviteTo = InviteTo(manager)
) {

  /**
   * PublishSubjects deliver only to observers already subscribed, so a loading or error signal
   * sent before the view subscribes is lost. active is a plain var, so changing it emits nothing.
   */
  class StateSubjects(
      val loading: PublishSubject<Boolean> = PublishSubject.create(),
      val error: PublishSubject<ErrorResponse> = PublishSubject.create(),
      val completed: PublishSubject<Any> = PublishSubject.create(),
      val requestClose: PublishSubject<Any> = PublishSubject.create(),
      val trackNewGuest: PublishSubject<Any> = PublishSubject.create(),
      var active: Boolean = true)

  /**
   * BehaviorSubjects replay their latest value to new subscribers, so a late view still receives
   * the current guest and event list. Both start with no value, so nothing is emitted until the
   * first onNext.
   */
  class GuestData(
      val currentEditableGuest: BehaviorSubject<FormInfoGuestEditable> = BehaviorSubject.create(),
      val eventList: BehaviorSubject<List<FormInfoGuestEvent>> = BehaviorSubject.create())

  /**
   * replaceItemList replays the last full list to new subscribers, while added items, selections
   * and clicks reach only current subscribers.
   */
  class GuestSelector(
      val manager: ObservableHost,
      val addItem: PublishSubject<GuestSelectorItem> = PublishSubject.create(),
      val replaceItemList: BehaviorSubject<List<GuestSelectorItem>> = BehaviorSubject.create(),
      val selectItem: PublishSubject<Int> = PublishSubject.create(),
      val clickGuest: PublishSubject<Int> = PublishSubject.create(),
      val clickAddGuest: PublishSubject<Any> = PublishSubject.create())

  class GuestInformation(
      val manager: ObservableHost,
      val data: GuestData,
      val state: StateSubjects
  ) {

    /**
     * Each subject is built by a synchronized lazy on first access, so concurrent first reads
     * share one instance.
     */
    val group: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val onNameChanged: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val ageRange: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val onNotesChanged: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }

    val onGroupClick: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val onAgeRangeClick: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val onNotesClick: PublishSubject<String> by lazy {
      PublishSubject.create<String>()
    }
    val suggestions: PublishSubject<List<FormInfoGuestSuggestion>> by lazy { PublishSubject.create<List<FormInfoGuestSuggestion>>() }
    val clearSuggestionList: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
  }

  class GuestContact(
      val manager: ObservableHost,
      val guest: BehaviorSubject<FormInfoGuestEditable>,
      val state: StateSubjects
  ) {

    /**
     * With the store defaults, guest here is the same subject as GuestData.currentEditableGuest.
     */
    val events: PublishSubject<Any> by lazy { PublishSubject.create<Any>() }
  }

  class InviteTo(val manager: ObservableHost) {

    val guestEventChanges: PublishSubject<Pair<FormInfoGuestEvent, Boolean>> by lazy { PublishSubject.create<Pair<FormInfoGuestEvent, Boolean>>() }
    /**
     * propertyChanges and inviteProperties are separate subjects, so a value pushed to one never
     * reaches subscribers of the other.
     */
    val propertyChanges: PublishSubject<FormEventProperty> by lazy { PublishSubject.create<FormEventProperty>() }
    val inviteProperties: PublishSubject<FormEventProperty> by lazy { PublishSubject.create<FormEventProperty>() }
  }
}
