/*
 * ViewPager adapter with one page per Page constant, in declaration order. instantiateItem maps
 * the position to a Page, inflates that page's layout without attaching it, fills in the
 * upper-cased title and the message, and then adds the view itself as the page key. Because of
 * that, destroyItem can remove the object directly, and isViewFromObject compares by identity.
 * getCount follows the enum size, so adding a constant adds a page.
 */
package app.onboarding.di;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import br.com.casamentos.launcher.R;

public class OnboardingPagerAdapter extends PagerAdapter {

    private Context context;

    public OnboardingPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The position indexes Page.values() directly, so any position outside 0 to getCount()-1
        // throws ArrayIndexOutOfBoundsException.
        Page page = Page.values()[position];
        // attachToRoot is false, so the container's layout params are used while the explicit
        // addView below attaches the view.
        ViewGroup root = (ViewGroup) LayoutInflater.from(context).inflate(page.getLayoutRes(), container, false);
        populate(root, position);
        // The same view is added and returned, so isViewFromObject can match it by identity.
        container.addView(root);
        return root;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return Page.values().length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }

    /**
     * Expects each page layout to contain tvTitle and tvMessage; if either is missing,
     * findViewById returns null and setText throws.
     */
    private void populate(ViewGroup container, int position) {
        Page page = Page.values()[position];
        TextView title = container.findViewById(R.id.tvTitle);
        TextView message = container.findViewById(R.id.tvMessage);
        // toUpperCase with no Locale argument follows the device's default locale rules.
        title.setText(context.getString(page.getTitleRes()).toUpperCase());
        message.setText(context.getString(page.getMessageRes()));
    }

    /**
     * Each constant binds a layout, a title string and a message string; all three pages share the
     * same layout and differ only in text.
     */
    private enum Page {
        FIRST(R.layout.item_pager_onboarding, R.string.onboarding_pager_title_1, R.string.onboarding_pager_message_1),
        SECOND(R.layout.item_pager_onboarding, R.string.onboarding_pager_title_2, R.string.onboarding_pager_message_2),
        THIRD(R.layout.item_pager_onboarding, R.string.onboarding_pager_title_3, R.string.onboarding_pager_message_3);

        private int layoutRes;
        private int titleRes;
        private int messageRes;

        Page(int layoutRes, int titleRes, int messageRes) {
            this.layoutRes = layoutRes;
            this.titleRes = titleRes;
            this.messageRes = messageRes;
        }

        int getLayoutRes() {
            return layoutRes;
        }

        public int getMessageRes() {
            return messageRes;
        }

        public int getTitleRes() {
            return titleRes;
        }

    }
}
