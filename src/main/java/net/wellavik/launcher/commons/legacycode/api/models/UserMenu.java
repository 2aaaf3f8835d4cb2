/*
 * Holds the data for a user menu: a name, avatar image and color, a message count, login and
 * legacy-site flags, a role and links to the profile and messages. Every field is public and each
 * getter or setter only reads or writes one field, so callers may use either route and see the
 * same state. Nothing is validated, and unset fields stay null, 0 or false.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Modelo de Datos para el menú de usuario
 */
public class UserMenu {

    public String mAvatar;
    public int mNumMessages;
    public String mNombre;
    public boolean mIsLogged;
    public String mAvatarColor;
    public String mRol;
    public boolean mIsLegacyWebsiteUser;
    public String mUrlPerfil;
    public String mUrlMessages;

    public String getUrlMessages() {
        return mUrlMessages;
    }

    public void setUrlMessages(String urlMessages) {
        this.mUrlMessages = urlMessages;
    }

    /**
     * Getters y Setters
     */
    public String getRol() {
        return mRol;
    }

    public void setRol(String rol) {
        this.mRol = rol;
    }


    public String getAvatar() {
        return mAvatar;
    }

    public void setAvatar(String mAvatar) {
        this.mAvatar = mAvatar;
    }

    public int getNumMessages() {
        return mNumMessages;
    }

    public void setNumMessages(int numMessages) {
        this.mNumMessages = numMessages;
    }

    public String getNombre() {
        return mNombre;
    }

    public void setNombre(String mNombre) {
        this.mNombre = mNombre;
    }

    /**
     * Unlike isLegacyWebsiteUser below, this boolean getter uses the get prefix, so
     * JavaBeans-style introspection sees a property named isLogged.
     */
    public boolean getIsLogged() {
        return mIsLogged;
    }

    public void setIsLogged(boolean mIsLogged) {
        this.mIsLogged = mIsLogged;
    }

    public String getAvatarColor() {
        return mAvatarColor;
    }

    public void setAvatarColor(String mAvatarColor) {
        this.mAvatarColor = mAvatarColor;
    }

    public boolean isLegacyWebsiteUser() {
        return mIsLegacyWebsiteUser;
    }

    public void setIsLegacyWebsiteUser(boolean isLegacyWebsiteUser) {
        this.mIsLegacyWebsiteUser = isLegacyWebsiteUser;
    }

    public String getUrlPerfil() {
        return mUrlPerfil;
    }

    public void setUrlPerfil(String urlPerfil) {
        this.mUrlPerfil = urlPerfil;
    }

}
