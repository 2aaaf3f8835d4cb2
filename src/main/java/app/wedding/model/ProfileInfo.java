package app.wedding.model;

import org.json.JSONObject;

/**
 * Plain holder of profile fields. verified and published are Boolean, so they may be null, unlike
 * rank, which is an int.
 */
public class ProfileInfo {

    public Boolean verified;
    public String name;
    public String website;
    public Boolean published;
    public String phone;
    public String address;
    public String city;
    public int rank;
    public JSONObject metadata;

    public ProfileInfo(Boolean verified, String name, String website, Boolean published, String phone, String address, String city, int rank, JSONObject metadata) {
        this.verified = verified;
        this.name = name;
        this.website = website;
        this.published = published;
        this.phone = phone;
        this.address = address;
        this.city = city;
        this.rank = rank;
        this.metadata = metadata;
    }

    // The slider reads the gallery's profile (GalleryController.GALLERY_EXTENDED) under these names.

    /** use_analytics: the slider's pages are tracked in the page. */
    public boolean isTrackingEnabled() {
        return Boolean.TRUE.equals(verified);
    }

    /** contactar_url: the page of the pricing request. */
    public String getLeadUrl() {
        return name;
    }

    /** contactar_anchor: the text of the pricing request button. */
    public String getButtonText() {
        return website;
    }

    /** use_lead: the vendor's actions (request pricing, call) are shown. */
    public Boolean getShowActions() {
        return published;
    }

    public String getTrackingCategory() {
        return address;
    }

    public String getTrackingPath() {
        return city;
    }

    public String getTrackingLabel() {
        return String.valueOf(rank);
    }

    /** customDimensions: the data sent with each tracked page. */
    public JSONObject getTrackingData() {
        return metadata;
    }

    public String getWebsite() {
        return website;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored JSONObject itself, so changes made through it also change this object.
     */
    public JSONObject getMetadata() {
        return this.metadata;
    }

    public int getRank() {
        return rank;
    }

    public String getCity() {
        return city;
    }

    public String getPhone() {
        return phone;
    }

    public String getAddress() {
        return address;
    }

    public Boolean getVerified() {
        return verified;
    }

    public Boolean getPublished() {
        return published;
    }

}
