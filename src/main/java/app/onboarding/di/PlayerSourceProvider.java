/*
 * DataSource.Factory that gives ExoPlayer the same already-opened raw resource source on every
 * createDataSource call rather than building a new one, with the cast to DataSource done by
 * OnboardingPresenter.asDataSource.
 */
package app.onboarding.di;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

public final class PlayerSourceProvider implements DataSource.Factory {
		private final RawResourceDataSource dataSource;

		public PlayerSourceProvider(RawResourceDataSource dataSource) {
			this.dataSource = dataSource;
		}

		@Override
		public final DataSource createDataSource() {
			return OnboardingPresenter.asDataSource(dataSource);
		}

	}
