/*
 * Shows the signed-in user's name, role, avatar and unread-message count in a header, or a login
 * button when no one is signed in. The constructor inflates profile_header, finds the views,
 * styles them and binds once. Because userMenu is still null then, the first bind shows the
 * logged-out state. setUserMenu only stores new data; bindUser must run afterwards to refresh the
 * views, the MainView's user menu and the launcher icon badge. Taps on the avatar, messages icon
 * and login button open URLs through the host's MainView.
 */
package app.tabs.menu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import com.makeramen.roundedimageview.RoundedImageView;

import com.squareup.picasso.Picasso;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import me.leolin.shortcutbadger.ShortcutBadger;

import app.core.environment.ApiEnvironment;
import app.launcher.presentation.main.MainViewContract;
import app.share.ScaleConstants;
import app.share.StringUtils;

import net.wellavik.launcher.commons.legacycode.api.models.UserMenu;

public class ProfileHeaderView extends FrameLayout {

	public MainViewContract host;

	public UserMenu userMenu;

	public LinearLayout userProfileLayout;
	public RoundedImageView avatarImage;
	public TextView avatarLetter;
	public TextView userName;
	public TextView userRole;
	public ImageView messagesIcon;
	public TextView badgeMessages;
	public Button loginButton;

	public ProfileHeaderView(MainViewContract host) {
		super(host.getActivity2());
		this.host = host;
		initView();
	}


	public UserMenu getUserMenu() {
		return userMenu;
	}

	public final void findViews() {
		userProfileLayout = findViewById(R.id.userProfile);
		avatarImage = findViewById(R.id.avatarImage);
		avatarLetter = findViewById(R.id.tvAvatarLetter);
		userName = findViewById(R.id.userName);
		userRole = findViewById(R.id.userRole);
		messagesIcon = findViewById(R.id.userMessages);
		badgeMessages = findViewById(R.id.badgeMessages);
		loginButton = findViewById(R.id.loginButton);
		loginButton.setOnClickListener(v -> onLoginClicked());
	}

	/**
	 * findViews must run before applyStyles and bindUser, which dereference the fields it fills.
	 */
	public final void initView() {
		inflate(getContext(), R.layout.profile_header, this);
		findViews();
		applyStyles();
		bindUser();
	}
	public final void applyStyles() {
		Typeface switzerency = ResourcesCompat
				.getFont(
						getContext(), R.font.proximanovabold
				);
		userName.setTypeface(switzerency);
		badgeMessages.setTextColor(ContextCompat.getColor(badgeMessages.getContext(), android.R.color.white));
	}

	public final void showInitials() {
		avatarImage.setBorderColor(Color.TRANSPARENT);
		// Border and bitmap are cleared before the null check, so a null userMenu still leaves an
		// empty avatar.
		avatarImage.setImageBitmap(null);

		if(userMenu == null) return;

		if(userMenu.getAvatarColor() != null) {
			// Color.parseColor throws on an unrecognized string; the catch keeps the previous
			// background color.
			try {
				avatarImage.setBackgroundColor(Color.parseColor(userMenu.getAvatarColor()));
			} catch (Throwable t) {
				t.printStackTrace();
			}
		}
		if(userMenu.getNombre() != null) {
			avatarLetter.setText(StringUtils.capitalizeFirst(userMenu.getNombre()));
		} else {
			avatarLetter.setText("");
		}
	}

	public void bindUser() {

		// findViewById yields null for ids absent from the layout, so binding is skipped unless
		// every view exists. updateBadge below runs either way, since it needs only the context.
		if(loginButton != null &&
				userProfileLayout != null &&
				badgeMessages != null &&
				userName != null &&
				userRole != null &&
				avatarImage != null &&
				messagesIcon != null){
			setNotLogged();
			bindAvatar();
		}
		updateBadge();

	}

	private void setNotLogged() {
		// INVISIBLE rather than GONE keeps the button and the profile block in place, so toggling
		// between them does not shift the layout.
		loginButton.setVisibility(userMenu != null && userMenu.getIsLogged() ? View.INVISIBLE : View.VISIBLE);
		userProfileLayout.setVisibility(userMenu != null && userMenu.getIsLogged() ? View.VISIBLE : View.INVISIBLE);
		// The badge needs a logged-in user and a count above ScaleConstants.scaleZero.
		badgeMessages.setVisibility(userMenu != null && 
						userMenu.getIsLogged() && 
						userMenu.getNumMessages() > ScaleConstants.scaleZero.floatValue() ? View.VISIBLE : View.INVISIBLE);

		// MainView receives the current userMenu even when it is null.
		if(host != null) host.getMainView().updateUserMenu(userMenu);

		userName.setText(userMenu != null && userMenu.getIsLogged() ? userMenu.getNombre() : null);
		userRole.setText(userMenu != null && userMenu.getIsLogged() ? userMenu.getRol() : null);
		badgeMessages.setText(
				userMenu != null && userMenu.getIsLogged() ? String.valueOf(userMenu.getNumMessages()) : null);
		loginButton.setText(R.string.button_title_login);
		loginButton.setTextColor(Color.WHITE);

		// The listener is set to null when logged out or without a messages URL, dropping one left
		// by an earlier bind.
		messagesIcon.setOnClickListener(userMenu != null && userMenu.getIsLogged() && userMenu.getUrlMessages() != null ?
				v -> {
					if (host != null) {
						host.getMainView().openUrl(userMenu.getUrlMessages());
					}
				} : null);

	}

	public final void onLoginClicked() {
		// The panel is collapsed before the login page, built on the ApiEnvironment base URL, is
		// opened.
		host.collapsePanel();
		host.getMainView().openUrl(ApiEnvironment.getWebBaseUrl() + "/com-SimpleLogin.php");
	}

	public final void bindAvatar() {
		boolean hasMenuAndIsLogged = (userMenu != null && userMenu.getIsLogged());
		avatarImage.setOnClickListener(hasMenuAndIsLogged ? v-> {
					if (host != null) host.getMainView().openUrl(userMenu.getUrlPerfil());
				} : null);

		if(userMenu != null) {
			// The literal string "null", in any case, counts as no avatar and falls back to
			// initials.
			if((userMenu.getAvatar() != null &&
					!userMenu.getAvatar().equalsIgnoreCase("null")) &&
					userMenu.getIsLogged()) {

				avatarImage.setBorderColor(Color.WHITE);

				if (getContext() != null) {
					Picasso.with(getContext())
									.load(Uri.parse(userMenu.getAvatar()))
									.into(avatarImage);
				}
				avatarLetter.setText("");
			} else {
				showInitials();
			}
		}
	}

	public final void updateBadge() {
		int unread = 0;
		// The count stays 0 unless logged in; 0 or a negative count clears the launcher badge.
		if(userMenu != null && userMenu.getIsLogged()) unread = userMenu.getNumMessages();


		if (unread > 0) ShortcutBadger.applyCount(getContext(), unread);
		else ShortcutBadger.removeCount(getContext());
	}

	public void setUserMenu(UserMenu userMenu) {
		this.userMenu = userMenu;
	}
}
