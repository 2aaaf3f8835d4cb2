/*
 * Single-method abstraction the presenter calls to leave onboarding for the main screen.
 */
package app.onboarding.di;

public interface Navigator {
	void navigateToMain();
}
