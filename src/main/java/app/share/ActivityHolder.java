package app.share;

import net.wellavik.launcher.presentation.screens.main.MainActivity;

public class ActivityHolder {

    /**
     * Static and shared; null until setActivity is called.
     */
    public static MainActivity activity;

    public static MainActivity getActivity() {
        return activity;
    }

    /**
     * The main screen as its presenters reach it; null until setActivity is called.
     */
    public static app.launcher.presentation.main.MainViewContract getMainView() {
        return activity;
    }

    public static void setActivity(MainActivity activity) {
        ActivityHolder.activity = activity;
    }
}
