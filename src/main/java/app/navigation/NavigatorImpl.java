/*
 * Implements each Navigator destination by starting an activity from the stored context.
 */
package app.navigation;

import android.content.Context;
import android.content.Intent;

import net.wellavik.launcher.presentation.screens.main.MainActivity;
import net.wellavik.launcher.presentation.screens.onboarding.OnBoardingActivity;
import net.wellavik.launcher.presentation.screens.updatinglayer.UpgradeLayerActivity;

public class NavigatorImpl implements Navigator {

    public Context context;
    public NavigatorImpl(Context ctx){
        this.context = ctx;
    }

    @Override
    public void openMain() {
        context.startActivity(new Intent().setClass(context, MainActivity.class));
    }

    @Override
    public void openOnBoarding() {
        context.startActivity(new Intent().setClass(context, OnBoardingActivity.class));
    }

    @Override
    public void openUpgrade() {
        context.startActivity(new Intent().setClass(context, UpgradeLayerActivity.class));
    }

    @Override
    public void openMainWithUrl(String url) {
        // The url travels under the extra key URL, which differs from the U key the launch
        // presenter reads from incoming intents.
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    @Override
    public void openMainWithIntent(Intent inputIntent){
        // Retargets the caller's own intent object, keeping its action, data and extras, so the
        // passed intent is changed.
        inputIntent.setClass(context, MainActivity.class);
        context.startActivity(inputIntent);
    }
}
