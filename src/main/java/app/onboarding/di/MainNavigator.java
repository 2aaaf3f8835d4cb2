/*
 * Leaves onboarding by starting MainActivity from the held activity and then finishing that
 * activity, so the onboarding screen is removed from the back stack.
 */
package app.onboarding.di;

import android.app.Activity;
import android.content.Intent;

import net.wellavik.launcher.presentation.screens.main.MainActivity;

public class MainNavigator implements Navigator { Activity activity;

	public MainNavigator(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void navigateToMain() {
		Intent main = new Intent().setClass(activity, MainActivity.class);
		activity.startActivity(main);
		activity.finish();
	}
}
