// Stand-in for RxLocationManager (ru.solodovnikov.rx2locationmanager, which no registry serves): turns the listed errors (all, when none are listed) into an empty result.
package ru.solodovnikov.rx2locationmanager;

import android.location.Location;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.MaybeTransformer;

public final class IgnoreErrorTransformer implements MaybeTransformer<Location, Location> {

    private final List<Class<? extends Throwable>> errorsToIgnore;

    public IgnoreErrorTransformer(List<Class<? extends Throwable>> errorsToIgnore) {
        this.errorsToIgnore = errorsToIgnore;
    }

    @Override
    public MaybeSource<Location> apply(Maybe<Location> upstream) {
        return upstream.onErrorComplete(error -> errorsToIgnore == null
                || errorsToIgnore.stream().anyMatch(type -> type.isInstance(error)));
    }
}
