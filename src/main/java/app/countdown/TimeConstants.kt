package app.countdown

import java.util.concurrent.TimeUnit

// Constants for the calculations of the [CountDownTimer][app.countdown.CountDownTimer].

/** The number of hours in a day. */
val hoursPerDay = TimeUnit.DAYS.toHours(1)

/** The number of minutes in an hour. */
val minutesPerHour = TimeUnit.HOURS.toMinutes(1)

/** The number of seconds in a minute. */
val secondsPerMinute = TimeUnit.MINUTES.toSeconds(1)
