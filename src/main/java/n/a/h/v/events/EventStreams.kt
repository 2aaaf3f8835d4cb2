/*
 * Exposes two shared PublishSubjects, one for events and one for state; callers emit and subscribe
 * directly, and subscribers get only later emissions.
 */
package n.a.h.v.events

import io.reactivex.subjects.PublishSubject

object EventStreams {

    private val eventsSubject: PublishSubject<Any> = PublishSubject.create()
    private val stateSubject: PublishSubject<Any> = PublishSubject.create()

    fun getEvents(): PublishSubject<Any> {
        return eventsSubject
    }

    fun getState(): PublishSubject<Any> {
        return stateSubject
    }
}
