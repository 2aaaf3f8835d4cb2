/*
 * Gson target for the JSON data of an "appLeadEvent" channel event. Each field is filled from the
 * JSON key named in its SerializedName annotation, and string fields stay null when their key is
 * missing.
 */
package app.pusher.event;

import com.google.gson.annotations.SerializedName;

public class PusherBody {
    @SerializedName("eventType")
    public String eventType;
    /**
     * Keeps its initial 0 when the JSON lacks the key, because Gson builds the object with the
     * default constructor and leaves unmatched fields alone.
     */
    @SerializedName("counter")
    public int counter = 0;
    @SerializedName("callback")
    public String callback;
    @SerializedName("body")
    public String body;
    @SerializedName("text")
    public String text;
    @SerializedName("url")
    public String url;
    @SerializedName("published")
    public String published;
    @SerializedName("idLead")
    public String idLead;

    public String getEventType() {
        return eventType;
    }

    public int getCounter() { return counter; }

    public String getCallback() {
        return callback;
    }

    public String getIdLead() {
        return idLead;
    }

    public String getText() {
        return text;
    }

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        // counter is quoted like the strings, so a counter of 3 prints as counter='3'.
        return "PusherBody{" +
                "eventType='" + eventType + '\'' +
                ", counter='" + counter + '\'' +
                ", callback='" + callback + '\'' +
                ", body='" + body + '\'' +
                ", text='" + text + '\'' +
                ", url='" + url + '\'' +
                ", published='" + published + '\'' +
                ", idLead='" + idLead + '\'' +
                '}';
    }
}
