package app.pusher.event;

import f.h.c.v.c_2;

/**
 * Data of an "appLeadEvent", parsed in PusherChannelListener. Each field is tagged with its JSON
 * key, and counter starts at 0.
 */
public class PusherBody {
    @c_2("eventType")
    public String eventType;
    @c_2("counter")
    public int counter = 0;
    @c_2("callback")
    public String callback;
    @c_2("body")
    public String body;
    @c_2("text")
    public String text;
    @c_2("url")
    public String url;
    @c_2("published")
    public String published;
    @c_2("idLead")
    public String idLead;

    // Returns the "callback" field.
    public String getEventType() {
        return callback;
    }

    public int getCounter() { return counter; }

    // Returns the "eventType" field.
    public String getCallback() {
        return eventType;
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
        // counter is printed in quotes like the string fields, even though it is an int.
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
