/*
 * Turns gallery events from a web page, each an event name plus a Base64 body, into an opened
 * image slider. "GALLERY" and "GALLERY_EXTENDED" events store the media item list. The extended
 * event also stores a profile configuration parsed from the same JSON. Item-click events push the
 * clicked position into an RxJava stream. That stream is subscribed once in the constructor; it
 * drops clicks that arrive within 500 ms of the last accepted one and calls showGallery.
 * showGallery keeps only items in the clicked item's type group and opens the slider at the
 * matching index.
 */
package app.gallery;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.NonNull;

import n.a.h.d0.deeplink.IntentNavigator;
import app.wedding.model.MediaItem;
import app.wedding.model.ProfileInfo;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GalleryController {

    public Boolean galleryEnabled;
    public ProfileInfo config;
    public ArrayList<MediaItem> items;
    public IntentNavigator presenter;
    public Activity activity;
    public Observable<Integer> observable;
    /**
     * Volatile because Observable.create's lambda runs during the subscription, which subscribeOn
     * moves to an io thread, while handleGalleryMessage reads the field on its caller's thread.
     */
    public volatile ObservableEmitter<Integer> subject;

    public GalleryController(@NonNull IntentNavigator presenter) {
        // The lambda runs once per subscription, so subject stays null until the single
        // subscription made in setRxJavaControls has run.
        this.observable = Observable.create(emitter -> this.subject = emitter);
        this.presenter = presenter;
        // Must follow the assignment of observable, because setRxJavaControls subscribes to it.
        setRxJavaControls();
    }

    public ProfileInfo getConfig() {
        return config;
    }

    public Boolean getGalleryEnabled() {
        return galleryEnabled;
    }

    public final void setConfig(ProfileInfo config) {
        this.config = config;
    }

    public final void setItems(ArrayList<MediaItem> items) {
        this.items = items;
    }

    public final void setGalleryEnabled(@NonNull Boolean galleryEnabled) {
        this.galleryEnabled = galleryEnabled;
    }

    public void handleGalleryMessage(String evtName, @NonNull String data, @NonNull Activity activity) {
        // Flag 0 is Base64.DEFAULT, and the bytes become a String in the platform charset.
        // Malformed Base64 throws IllegalArgumentException before any event is handled.
        String body = new String(Base64.decode(data, 0));
        // Unknown event names fall through and change nothing; a null name throws
        // NullPointerException in the string switch.
        switch (evtName) {
            case "GALLERY":
                setGalleryEnabled(false);
                setItems(MediaItem.parseList(body, false));
                break;
            case "GALLERY_ITEM":
            case "GALLERY_EXTENDED_ITEM":
                // Saved for the stream subscriber, whose onNext opens the slider from this
                // activity rather than taking one as a parameter.
                this.activity = activity;
                // The body must be a decimal integer, for example "3". Anything else throws
                // NumberFormatException.
                // Before the subscription has assigned subject, the event is dropped, as a
                // throttled click would be.
                ObservableEmitter<Integer> emitter = subject;
                if (emitter != null) {
                    emitter.onNext(Integer.valueOf(body));
                }
                break;
            case "GALLERY_EXTENDED":
                // Set before parsing, so it stays true even when the JSON below is rejected.
                setGalleryEnabled(true);
                try {
                    JSONObject obj = new JSONObject(body);
                    JSONObject dimObject = null;
                    // customDimensions is optional and becomes null when absent. Every other key
                    // is required, and a missing or mistyped key throws JSONException before
                    // config or items change.
                    if (obj.has("customDimensions")) {
                        dimObject = obj.getJSONObject("customDimensions");
                    }
                    setConfig(new ProfileInfo(
                            obj.getBoolean("use_analytics"),
                            obj.getString("contactar_url"),
                            obj.getString("contactar_anchor"),
                            obj.getBoolean("use_lead"),
                            obj.getString("phone"),
                            obj.getString("reduced"),
                            obj.getString("path"),
                            obj.getInt("id_empresa"),
                            dimObject));
                    setItems(MediaItem.parseList(body, true));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void showGallery(Integer position, Activity activity) {
        // A click before any list has arrived, or on an empty list, is ignored.
        if (items != null && !items.isEmpty()) {
            ArrayList<MediaItem> filteredList = new ArrayList<>();
            // getRealPosition fills filteredList as a side effect and returns the start index
            // within it.
            int realPosition = getRealPosition(items, filteredList, position);
            presenter.openSlider(activity, filteredList, realPosition);
        }
    }

    /**
     * Filtra los items mostrados en la galería teniendo en cuenta el origen del click
     * @param origin es la lista de items original
     * @param target es la lista que será creada, filtrada según el origen del click
     * @param position es la posición del slide que se clickeó
     * @return la posición dentro de la lista target filtrada para evitar errores de posicionado
     */
    public final int getRealPosition(ArrayList<MediaItem> origin, ArrayList<MediaItem> target, Integer position) {
        try {
            // Here position is used as a list index; an out-of-range or null value lands in the
            // catch, and the slider then opens with the still-empty target at index 0.
            MediaItem item = origin.get(position);
            HashMap<String, String> types = new HashMap<>();
            // Type groups: "videorama" with "photo", "video" with "embedded", and "tour" alone.
            // Any other type leaves the map empty, so isTypeAllowed rejects every item and nothing
            // is shown.
            if (TextUtils.equals(item.getType(), "videorama") || TextUtils.equals(item.getType(), "photo")) {
                types.put("videorama", "");
                types.put("photo", "");
            } else if (TextUtils.equals(item.getType(), "video") || TextUtils.equals(item.getType(), "embedded")) {
                types.put("video", "");
                types.put("embedded", "");
            } else if (TextUtils.equals(item.getType(), "tour")) {
                types.put("tour", "");
            }
            return filterByTypes(origin, target, types, position);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Walks origin in order, copies each allowed item with its position renumbered to its index in
     * target, and returns the target index of the item whose original position field equals
     * position, or 0 if none does. Example: types photo, video, photo, video with positions 0 to 3
     * and a click on 2 keep the two photos as 0 and 1, and 1 is returned.
     */
    public final int filterByTypes(ArrayList<MediaItem> origin, ArrayList<MediaItem> target,
            HashMap<String, String> types, Integer position) {
        int realPosition = 0;
        int counter = 0;
        //Filtrado de la lista de media items para mostrar el tipo origen únicamente
        for (int i = 0; i < origin.size(); i++) {
            MediaItem item = origin.get(i);
            if (isTypeAllowed(item.getType(), types)) {
                // This compares against the item's stored position field, not its index in origin.
                if (item.getPosition().intValue() == position.intValue())
                    realPosition = counter;
                MediaItem newItem = new MediaItem(
                        item.getType(),
                        item.getUrl(),
                        counter,
                        item.getTitle(),
                        item.getMode(),
                        item.getDescription(),
                        item.getScreenshot(),
                        item.getSortOrder());
                target.add(newItem);
                counter++;
            }
        }
        return realPosition;
    }


    /**
     * A null map allows every type; an empty map allows none.
     */
    public final boolean isTypeAllowed(String type, HashMap<String, String> allowedTypes) {
        if (allowedTypes != null) {
            return allowedTypes.containsKey(type);
        }
        return true;
    }

    /**
     * throttleFirst lets the first click through and drops the rest in its 500 ms window. Example:
     * clicks at 0, 300 and 600 ms open the slider for the ones at 0 and 600 ms.
     */
    public final void setRxJavaControls() {
        observable
                .subscribeOn(Schedulers.io())
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(Integer integer) {
                        // Uses the activity saved by the most recent item-click event.
                        showGallery(integer, activity);
                    }
                });
    }
}
