/*
 * Holds one media entry parsed from JSON and carries it between components as a Parcelable.
 * parseList builds a list from a JSON string, reading required and optional keys for each item,
 * and then sorts it by position. The title and description getters strip HTML markup on read,
 * while the fields keep the raw text. writeToParcel and the Parcel constructor must handle the
 * same eight values in the same order, and CREATOR routes unparceling through that constructor.
 */
package app.wedding.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;

import java.util.ArrayList;
import java.util.Collections;

import app.share.ScaleConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MediaItem implements Parcelable {

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };

    public String type;
    public String url;
    public String title;
    public String description;
    public String mode;
    public String screenshot;
    public Integer position;
    public Integer sortOrder;

    public String getDescription() {
        // Html.fromHtml parses the stored markup and toString keeps only its text, so tags are
        // dropped and entities decoded; a null description stays null.
        if (description != null) {
            return Html.fromHtml(description).toString();
        }
        return null;
    }

    public String getMode() {
        return mode;
    }

    public Integer getSortOrder() {
        return sortOrder;
    }

    public Integer getPosition() {
        return position;
    }
    public String getScreenshot() {
        return screenshot;
    }
    public String getTitle() {
        // Same conversion as getDescription: the title field keeps its markup, and only this
        // getter returns plain text.
        if (title != null) {
            return Html.fromHtml(title).toString();
        }
        return null;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Returns null only when json is null; isMusic must be non-null because it is unboxed in the
     * if test.
     */
    public static ArrayList<MediaItem> parseList(String json, Boolean isMusic) {

        ArrayList<MediaItem> mediaItems = null;

        if (json != null) {
            mediaItems = new ArrayList<>();

            try {
                JSONArray array;

                // either an object holding the items under "gallery" or a bare array
                if (isMusic) {
                    JSONObject obj = new JSONObject(json);
                    array = obj.getJSONArray("gallery");
                } else {
                    array = new JSONArray(json);
                }

                for (int i = ScaleConstants.scaleZero.intValue(); i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);

                    // type, url, title and position are required: a missing key throws
                    // JSONException, which ends the loop and keeps the items parsed so far.
                    // position is read twice, so position and sortOrder are always equal for
                    // parsed items.
                    mediaItems.add(new MediaItem(
                            item.getString("type"),
                            item.getString("url"),
                            item.getInt("position"),
                            item.getString("title"),
                            item.has("mode") ? item.getString("mode") : null,
                            item.has("description") ? item.getString("description") : null,
                            item.has("screenshot") ? item.getString("screenshot") : null,
                            item.getInt("position")
                    ));
                }
            } catch (JSONException e) {
                // The error is only logged, so a malformed string yields an empty or partial list
                // rather than null.
                e.printStackTrace();
            }
        }

        if (mediaItems != null) {
            // Sorts ascending by position; Collections.sort is stable, so items with equal
            // positions keep their JSON order. Example: positions 3, 1, 2 come out as 1, 2, 3.
            Collections.sort(mediaItems, (o1, o2) -> o1.getPosition().compareTo(o2.getPosition()));
        }

        return mediaItems;
    }


    /**
     * Argument order differs from field order, with position before title and mode before
     * description, so callers must follow this signature rather than the field list.
     */
    public MediaItem(String type, String url, int position, String title, String mode, String description, String screenshot, int sortOrder) {
        this.type = type;
        this.url = url;
        this.position = position;
        this.title = title;
        this.description = description;
        this.mode = mode;
        this.screenshot = screenshot;
        this.sortOrder = sortOrder;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes position and sortOrder, so both must be non-null here, and the write
        // order must stay in step with the reads in MediaItem(Parcel).
        dest.writeString(type);
        dest.writeString(url);
        dest.writeInt(position);
        dest.writeString(title);
        dest.writeString(screenshot);
        dest.writeString(description);
        dest.writeString(mode);
        dest.writeInt(sortOrder);
    }

    public MediaItem(Parcel in) {
        type = in.readString();
        url = in.readString();
        position = in.readInt();
        title = in.readString();
        screenshot = in.readString();
        description = in.readString();
        mode = in.readString();
        sortOrder = in.readInt();
    }
}
