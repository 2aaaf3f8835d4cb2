/*
 * Data holder for a layer's title, message, button labels, store value and show flag, each with a
 * plain getter and setter.
 */
package net.wellavik.launcher.commons.legacycode.api.models;

/**
 * Layer
 */

public class Layer {

    public String mLayerMessage;
    public String[] mLayerButtons;
    public String mLayerTitle;
    public String mLayerStore;
    /**
     * A boxed Boolean, null until set; unboxing a null into boolean throws NullPointerException.
     */
    public Boolean mShowLayer;

    public String getLayerMessage() {
        return mLayerMessage;
    }

    public void setLayerMessage(String mLayerMessage) {
        this.mLayerMessage = mLayerMessage;
    }

    /**
     * Returns the stored array itself, not a copy, so writing into it changes this Layer.
     */
    public String[] getLayerButtons() {
        return mLayerButtons;
    }

    public void setLayerButtons(String[] layerButtons) {
        this.mLayerButtons = layerButtons;
    }

    public String getLayerTitle() {
        return mLayerTitle;
    }

    public void setLayerTitle(String mLayerTitle) {
        this.mLayerTitle = mLayerTitle;
    }

    public String getLayerStore() {
        return mLayerStore;
    }

    public void setLayerStore(String mLayerStore) {
        this.mLayerStore = mLayerStore;
    }

    public Boolean getShowLayer() {
        return mShowLayer;
    }

    public void setShowLayer(Boolean mShowLayer) {
        this.mShowLayer = mShowLayer;
    }
}
