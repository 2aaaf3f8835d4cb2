// Stand-in for RxLocationManager (ru.solodovnikov.rx2locationmanager, which no registry serves): tries the added steps in order on the platform LocationManager; the first fix wins, else the default location.
package ru.solodovnikov.rx2locationmanager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;

@SuppressLint("MissingPermission")
public class LocationRequestBuilder extends BaseLocationRequestBuilder<Single<Location>, Maybe<Location>,
        MaybeTransformer<Location, Location>, LocationRequestBuilder> {

    private final LocationManager locationManager;
    private final List<Maybe<Location>> steps = new ArrayList<>();

    public LocationRequestBuilder(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Override
    public LocationRequestBuilder addLastLocation(String provider, LocationTime howOld, MaybeTransformer<Location, Location> transformer) {
        Maybe<Location> step = Maybe.<Location>fromCallable(() -> locationManager.getLastKnownLocation(provider))
                .filter(fix -> System.currentTimeMillis() - fix.getTime() <= howOld.timeUnit.toMillis(howOld.time));
        steps.add(transformer == null ? step : step.compose(transformer));
        return this;
    }

    @Override
    public LocationRequestBuilder addRequestLocation(String provider, LocationTime timeOut, MaybeTransformer<Location, Location> transformer) {
        Maybe<Location> step = Maybe.<Location>create(emitter -> {
            LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    emitter.onSuccess(location);
                }

                @Override
                public void onStatusChanged(String p, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String p) {
                }

                @Override
                public void onProviderDisabled(String p) {
                }
            };
            emitter.setCancellable(() -> locationManager.removeUpdates(listener));
            locationManager.requestSingleUpdate(provider, listener, Looper.getMainLooper());
        }).subscribeOn(AndroidSchedulers.mainThread()).timeout(timeOut.time, timeOut.timeUnit);
        steps.add(transformer == null ? step : step.compose(transformer));
        return this;
    }

    /** The first step that gives a fix; an error of a step that no transformer ignores ends the request. */
    public Maybe<Location> create() {
        Maybe<Location> result = Maybe.concat(steps).firstElement();
        return defaultLocation == null ? result : result.defaultIfEmpty(defaultLocation);
    }
}
