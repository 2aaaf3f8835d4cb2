// Stand-in for RxLocationManager (ru.solodovnikov.rx2locationmanager, which no registry serves): a time span (the age of a last fix, a request's timeout).
package ru.solodovnikov.rx2locationmanager;

import java.util.concurrent.TimeUnit;

public final class LocationTime {

    final long time;
    final TimeUnit timeUnit;

    public LocationTime(long time, TimeUnit timeUnit) {
        this.time = time;
        this.timeUnit = timeUnit;
    }
}
