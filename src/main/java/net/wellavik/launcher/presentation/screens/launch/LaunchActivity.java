package net.wellavik.launcher.presentation.screens.launch;

import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import app.navigation.LaunchPresenter;
import app.navigation.LaunchPresenterImpl;
import app.navigation.LaunchView;
import app.navigation.NavigatorImpl;

/**
 * The launcher screen: the presenter routes to the upgrade screen, a deep link, onboarding or the
 * main screen, then finishes this activity.
 */
public class LaunchActivity extends AppCompatActivity implements LaunchView {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LaunchPresenter presenter = new LaunchPresenterImpl(this);
        presenter.setNavigator(new NavigatorImpl(this));
        presenter.initBranch(this);
        presenter.start(getIntent());
    }

    @Override
    public void showLaunchProgress() {
        setContentView(new ProgressBar(this));
    }

    @Override
    public Context getContext() {
        return this;
    }
}
