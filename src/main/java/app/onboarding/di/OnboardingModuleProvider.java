/*
 * Factory that returns OnboardingRepositoryModule.provideRepository on each get and throws
 * NullPointerException if the module returns null. It has no cache of its own, so
 * OnboardingComponent wraps it in DoubleCheck to keep a single instance.
 */
package app.onboarding.di;

import app.shake.ShakeManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnboardingModuleProvider implements Factory<ShakeManager> {
	private final OnboardingRepositoryModule module;

	public OnboardingModuleProvider(OnboardingRepositoryModule module) {
		this.module = module;
	}
	public static OnboardingModuleProvider create(OnboardingRepositoryModule module) {
		return new OnboardingModuleProvider(module);
	}
	public static ShakeManager provide(OnboardingRepositoryModule module) {
		return provideChecked(module);
	}

	public static ShakeManager provideChecked(OnboardingRepositoryModule module) {
		return Preconditions.checkNotNull(
				module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
	}
	@Override
	public ShakeManager get() {
		return provide(module);
	}
}
