package app.onboarding.di;

import f.h.a.b.w0.k_2;

/**
 * Returns the same data source instance on every call, never a new one.
 */
public final class PlayerSourceProvider implements k_2.a {
		private final f.h.a.b.w0.z dataSource;

		public PlayerSourceProvider(f.h.a.b.w0.z dataSource) {
			this.dataSource = dataSource;
		}

		@Override
		public final k_2 a() {
			return OnboardingPresenter.asDataSource(dataSource);
		}

	}
