// Stand-in for RxLocationManager (ru.solodovnikov.rx2locationmanager, which no registry serves): the request steps that LocationHelper adds.
package ru.solodovnikov.rx2locationmanager;

import android.location.Location;

public abstract class BaseLocationRequestBuilder<SINGLE, MAYBE, TRANSFORMER, BUILDER extends BaseLocationRequestBuilder<SINGLE, MAYBE, TRANSFORMER, BUILDER>> {

    protected Location defaultLocation;

    /** A last known fix of the provider, if it is no older than howOld. */
    public abstract BUILDER addLastLocation(String provider, LocationTime howOld, TRANSFORMER transformer);

    /** A new fix of the provider, if one comes within timeOut. */
    public abstract BUILDER addRequestLocation(String provider, LocationTime timeOut, TRANSFORMER transformer);

    @SuppressWarnings("unchecked")
    public BUILDER setDefaultLocation(Location location) {
        defaultLocation = location;
        return (BUILDER) this;
    }
}
