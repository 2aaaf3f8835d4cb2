/*
 * Keeps the user's location and the preferences around it. fetchLocation sets a one-time flag,
 * runs a network location chain, stores a non-zero fix in lastLocation and pushes it to the web
 * view or vendor page. Permission goes either straight to the system prompt or, through
 * showPermissionFlow, to a permission screen gated by a stored appearance time. The last chosen
 * city and a geo preferences id are also persisted, always through the application context.
 */
package app.geolocation;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Maybe;
import io.reactivex.MaybeTransformer;
import io.reactivex.Single;
import ru.solodovnikov.rx2locationmanager.BaseLocationRequestBuilder;
import ru.solodovnikov.rx2locationmanager.IgnoreErrorTransformer;
import ru.solodovnikov.rx2locationmanager.LocationRequestBuilder;
import ru.solodovnikov.rx2locationmanager.LocationTime;
import timber.log.Timber;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import app.core.environment.ApiEnvironment;
import analytics.FeatureToggles;
import n.a.h.v.format.PreferencesUtils;
import app.ui.base2.HomeTabsView;
import app.ui.base2.MainView;
import n.a.h.d0.deeplink.IntentNavigator;
import app.vendors.list.VendorPageView;
import app.share.PathConstants;
import app.core.screen.LocationTarget;

import net.wellavik.data.network.models.vendors.ProvidersCity;
import net.wellavik.launcher.MainApplication;

public class LocationHelper {

    /**
     * Used only to launch the permission screen in showPermissionFlow.
     */
    public final IntentNavigator repository;
    /**
     * Set by fetchLocation's subscriber and cleared by clearLocation; read by hasLocation and the
     * coordinate getters.
     */
    public Location lastLocation;

    public LocationHelper(IntentNavigator repository) {
        this.repository = repository;
    }

    /**
     * Request code 2 identifies this request in the activity's permission result callback; a null
     * activity is ignored.
     */
    public final void requestFinePermission(Activity caller) {
        if(caller!=null) ActivityCompat.requestPermissions(caller, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 2);
    }

    /**
     * Without permission this call only shows the system prompt and starts no fetch.
     */
    public void updateLocation(MainView caller) {
        if(caller!=null) {
            if (hasFineLocationPermission()) {
                fetchLocation(caller);
            } else {
                requestFinePermission(caller.getActivity());
            }
        }
    }

    /**
     * Once fetchLocation has stored the hasDoneUpdateLocation flag, this never fetches again; the
     * flag is stored before the request completes, so a failed fetch still counts.
     */
    public void requestLocationIfNeeded(MainView caller) {
        if (hasFineLocationPermission() && !hasDoneUpdateLocation()) {
            fetchLocation(caller);
        }
    }

    public void clearLocation(){
        lastLocation =  null;
    }

    // The permission screen may be shown again once three days have passed
    public final boolean isPermissionDialogExpired() {
        // Example: with nothing saved, -1 minus the current epoch millis gives a gap far above
        // 259200000, so the result is true; Math.abs also makes a saved time more than three days
        // ahead count as expired.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        return prefs!=null
                && Math.abs((prefs.getLong("permissionActivityDateAppearance", -1L)-(new Date()).getTime())) > 259200000L;
    }

    public final boolean hasPermissionDateSaved (){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        return prefs!=null
                && prefs.getLong("permissionActivityDateAppearance", -1L)!=-1L;
    }

    public void savePermissionDate(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        if (prefs != null) {
            prefs.edit().putLong("permissionActivityDateAppearance", (new Date()).getTime()).commit();
        }
    }

    public final void saveLocationUpdated(){
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        if (prefs != null) {
            prefs.edit().putBoolean("hasDoneUpdateLocation", true).commit();
        }
    }

    public final boolean hasDoneUpdateLocation() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(MainApplication.getAppContext());
        return  prefs!=null && prefs.getBoolean("hasDoneUpdateLocation", false);
    }

    public boolean hasFineLocationPermission(){
        return ContextCompat.checkSelfPermission(MainApplication.getAppContext(),Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * A missing LocationManager yields false.
     */
    public boolean isLocationEnabled(){
        LocationManager locationManager = (LocationManager) MainApplication.getAppContext().getSystemService(Context.LOCATION_SERVICE);
        boolean gpsLocationEnabled = false;
        boolean networkLocationEnabled = false;
        if (locationManager!= null) {
            gpsLocationEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            networkLocationEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        return gpsLocationEnabled || networkLocationEnabled;
    }


    /**
     * A zero latitude or zero longitude counts as no location, matching fetchLocation's filter, so
     * a fix exactly on the equator or prime meridian is treated as absent.
     */
    public boolean hasLocation() {
        return (lastLocation!=null && lastLocation.getLatitude() != 0 && lastLocation.getLongitude() != 0);
    }

    /**
     * The url is examined only when tabId is 1, for containing the web base url followed by the
     * vendors path.
     */
    public final boolean matchesUrl(String url, int tabId) {
        return tabId == 1 && url.contains(ApiEnvironment.getWebBaseUrl() + PathConstants.vendorsPath);
    }

    /**
     * Passes -1 as the request code; still subject to the appearance-time gate in
     * showPermissionFlow.
     */
    public void promptLocationPermission(Context ctx){
        if (!hasFineLocationPermission()) {
            showPermissionFlow(ctx, -1);
        }
    }


    public void showPermissionIfNeeded(Context context, String currentUrl, HomeTabsView view, int requestCode) {
        if (view != null && view.getTabNavigator() != null
                && matchesUrl(currentUrl, view.getTabNavigator().getTabIndex())
                && !hasFineLocationPermission()) {
            showPermissionFlow(context, requestCode);
        }
    }

    /**
     * Opens when no appearance time is stored or the stored one is expired; this method stores no
     * new time, and an IllegalStateException from the launch is swallowed.
     */
    public final void showPermissionFlow(Context ctx, int requestCode) {
        if(!hasPermissionDateSaved() || isPermissionDialogExpired()) {
            try {
                repository.startPermissionForResult(ctx, requestCode);
            } catch (IllegalStateException ignored) { }
        }
    }



    /**
     * The home flag is read only while the native catalog spotlights toggle is on. Null is
     * returned when all five strings are null, so a stored home flag alone yields no city, while a
     * stored town name alone is enough.
     */
    public ProvidersCity getLastCity(){

        String regionId =  PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_REGION_ID", null);
        String townId =  PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_TOWN_ID", null);
        String geozoneId =  PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_GEOZONE_ID", null);
        String regionName =  PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_REGION_NAME", null);
        String townName =  PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_TOWN_NAME", null);
        ProvidersCity city= new ProvidersCity();
        city.setRegionId(regionId);
        city.setTownId(townId);
        city.setGeozoneId(geozoneId);
        city.setRegionName(regionName);
        city.setTownName(townName);
        if (FeatureToggles.isNativeCatalogSpotlightsEnabled()) {
            boolean isHome = PreferencesUtils.getBoolean(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_IS_HOME");
            city.setHome(isHome);
        }
        return city.getRegionId()!=null||city.getTownId()!=null||city.getGeozoneId()!=null||city.getRegionName()!=null||city.getTownName()!=null ?
                city
                :
                null;
    }

    /**
     * Every key is written on each call, the home flag regardless of the toggle; a null city
     * writes null strings and false, which is how resetCity clears the selection.
     */
    public void saveLastCity(ProvidersCity city) {
        PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_REGION_ID", city!=null?city.getRegionId():null);
        PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_TOWN_ID", city!=null?city.getTownId():null);
        PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_GEOZONE_ID", city!=null?city.getGeozoneId():null);
        PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_REGION_NAME", city!=null?city.getRegionName():null);
        PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_TOWN_NAME", city!=null?city.getTownName():null);
        PreferencesUtils.putBoolean(MainApplication.getAppContext(), "PREFERENCE_KEY_LAST_CITY_SELECTED_IS_HOME", city!=null && city.getHome()!=null?city.getHome():false);
    }

    public void resetCity() {
        saveLastCity(null);
    }

    /**
     * Returns the empty string when no id has been stored.
     */
    public String getGeoPreferencesId() {
        return (PreferencesUtils.getStringOrDefault(MainApplication.getAppContext(), "PREFERENCE_KEY_GEO_PREFERENCES_ID", ""));
    }

    /**
     * Null or empty ids are ignored, keeping the stored id.
     */
    public void saveGeoPreferencesId(String newPreferencesGeoId) {
        if(!TextUtils.isEmpty(newPreferencesGeoId))  PreferencesUtils.putString(MainApplication.getAppContext(), "PREFERENCE_KEY_GEO_PREFERENCES_ID", newPreferencesGeoId);
    }

    /**
     * Uses the same zero rule as hasLocation; getLongitudeString mirrors it.
     */
    public String getLatitudeString(){
        if(lastLocation!=null && (lastLocation.getLatitude()!=0 && lastLocation.getLongitude()!=0)){
            return String.valueOf(lastLocation.getLatitude());
        }else{
            return null;
        }
    }

    public String getLongitudeString(){
        if(lastLocation!=null && (lastLocation.getLatitude()!=0 && lastLocation.getLongitude()!=0)){
            return String.valueOf(lastLocation.getLongitude());
        }else{
            return null;
        }
    }

    /**
     * Sets the update flag first, then chains sources in order: a cached network fix up to two
     * hours old, a fresh network request limited to five seconds, then the default location.
     */
    public void fetchLocation(final LocationTarget target) {
        if(target!=null) {
            saveLocationUpdated();
            BaseLocationRequestBuilder<Single<Location>, Maybe<Location>, MaybeTransformer<Location, Location>, LocationRequestBuilder> locationTrackerBuilder = new LocationRequestBuilder(MainApplication.getAppContext());

            locationTrackerBuilder
                    .addLastLocation("network", new LocationTime(2, TimeUnit.HOURS), new IgnoreErrorTransformer(null));
            locationTrackerBuilder
                    .addRequestLocation("network", new LocationTime(5, TimeUnit.SECONDS), new IgnoreErrorTransformer(null));

            // A new Location has latitude and longitude 0.0, so if the default is emitted the zero
            // check below discards it and lastLocation stays unchanged.
            locationTrackerBuilder.setDefaultLocation(new Location("network"));

            BaseLocationRequestBuilder<Single<Location>, Maybe<Location>, MaybeTransformer<Location, Location>, LocationRequestBuilder> location = locationTrackerBuilder;

            ((LocationRequestBuilder) location).create().subscribe(location1 -> {
                // Handler failures are printed here, while errors from the location Single go to
                // Timber.
                try {
                    if (location1 == null || location1.getLatitude()==0.0 || location1.getLongitude()==0.0) {
                        return;
                    }

                    this.lastLocation=location1;
                    if (target != null) {
                        // Pass the coordinates to the web page
                        if (target instanceof HomeTabsView) {
                            // Example: for latitude 52.1 and longitude 4.3 the page gets
                            // mobile_common_geoLocation with those coords and Date.now(); if that
                            // call throws, the script calls
                            // androidAppUsersProxy.appRemoveGeolocationPermission instead.
                            if (((HomeTabsView) target).getWebView() != null)
                                ((HomeTabsView) target).getWebView().runJavascript("try {mobile_common_geoLocation({ coords: {latitude: " + this.lastLocation.getLatitude() + ", longitude: " + this.lastLocation.getLongitude() + "}, timestamp: Date.now() }) } catch(err) { androidAppUsersProxy.appRemoveGeolocationPermission(); }");
                        }
                        // A separate check, so a target of both kinds gets both updates.
                        if (target instanceof VendorPageView){
                            ((VendorPageView) target).loadUserLocation();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }, Timber::e);
        }
    }
}
