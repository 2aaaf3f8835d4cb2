/*
 * Pages through a list of MediaItem parcelables and creates a fragment for each item according to
 * its type string. FragmentStatePagerAdapter calls getItem to create pages and calls
 * instantiateItem and destroyItem as pages are attached and removed. This class mirrors those two
 * calls in a SparseArray, so getFragmentAt returns the page the pager currently holds at a
 * position.
 */
package app.ui.adapters;

import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

import app.wedding.model.MediaItem;
import gallery.video.player.VideoSliderFragment;
import ui.fragments.EmbeddedVideoFragment;
import ui.fragments.ImageSliderFragment;
import ui.fragments.TourFragment;

public class ChatPagerAdapter extends FragmentStatePagerAdapter {
    public ArrayList<Parcelable> fragments;
    private final SparseArray<Fragment> created = new SparseArray<>();

    public ChatPagerAdapter(
            FragmentManager fm,
            ArrayList<Parcelable> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments != null) {
            // Every element must be a MediaItem, or this cast throws ClassCastException.
            MediaItem object = ((MediaItem) fragments.get(position));
            if (object.getUrl() != null) {
                // "video" and "videorama" share one fragment type, and "tour" also gets the
                // screenshot. An unknown type or a null URL yields null, and a null type makes the
                // switch throw.
                switch (object.getType()) {
                    case "video":
                    case "videorama": return VideoSliderFragment.newInstance(object.getUrl());
                    case "photo": return ImageSliderFragment.newInstance(object.getUrl());
                    case "embedded": return EmbeddedVideoFragment.newInstance(object.getUrl());
                    case "tour": return TourFragment.newInstance(object.getUrl(), object.getScreenshot());
                    default: return null;
                }
            }
        }

        return null;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return fragments != null ? fragments.size() : 0;
    }

    /**
     * The page shown at position, while the pager keeps it (null otherwise).
     */
    public Fragment getFragmentAt(int position) {
        return created.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // super may return a fragment that already exists or a new one; either is recorded under
        // its position.
        Object page = super.instantiateItem(container, position);
        created.put(position, (Fragment) page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        // The entry is removed before super detaches the page, so getFragmentAt returns null from
        // here on.
        created.remove(position);
        super.destroyItem(container, position, page);
    }

    public String getItemName(int position) {
        try {
            // Any exception, such as a null list, an index out of range or an element of the wrong
            // type, yields an empty string; a null title is returned as null.
            return ((MediaItem) fragments.get(position)).getTitle();
        } catch(Exception e) {
            return "";
        }
    }

    public ArrayList<Parcelable> getFragments() {
        return fragments;
    }
}
