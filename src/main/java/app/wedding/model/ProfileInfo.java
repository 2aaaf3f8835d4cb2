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
