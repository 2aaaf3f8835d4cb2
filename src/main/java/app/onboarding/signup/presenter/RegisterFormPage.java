/*
 * Runs a two-step sign-up form screen. It binds widgets from the given root view, wires click and
 * text listeners, and passes user actions to a SignUpPresenter built in the constructor, which
 * calls back through the ProfileView methods to set texts, errors and dialogs. Step one holds
 * name, email, password and role. Step two holds date, country, town and the legal and newsletter
 * rows. finishView and animateToStepOne cross-fade between the steps with staggered alpha
 * animators, while animateIn and animateOut slide the whole root along X by slideOffsetX. The
 * static LoginFlags.signInInProgress is raised while these animations run and set again when they
 * finish. Picker selections and checkbox states live in fields here, and clearAllFields resets
 * them together with the presenter's copies.
 */
package app.onboarding.signup.presenter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import br.com.casamentos.launcher.R;


import java.util.ArrayList;
import java.util.Calendar;

import app.onboarding.di.LoginFlags;
import app.onboarding.di.OnboardingController;
import app.onboarding.di.OnboardingView;
import app.tracking.AnalyticsTracker;
import app.styles.login.gdpr.LegalLinks;
import app.util.url.UrlConfig;
import app.web.config.ConnectionStateMonitor;
import analytics.DialogHelper;
import analytics.DateFormatter;
import analytics.FeatureToggles;
import app.ui.util.KeyboardUtils;
import app.ui.util.TextAlignment;
import app.ui.util.TextViewUtils;
import town.search.TownListAdapter;
import town.search.TownSearchDialogFragment;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

/**
 * Plain object, not a View subclass. It reaches its widgets only through rootView and uses the
 * navigator's Context. It is the ProfileView the presenter calls back into.
 */
public class RegisterFormPage implements ProfileView {

    public ScrollView scrollPage1;
    public ScrollView scrollPage2;

    public TextInputLayout nameLayout;
    public TextInputEditText nameInput;

    public TextInputLayout emailLayout;
    public TextInputEditText emailInput;

    public RelativeLayout passwordRow;
    public TextInputLayout passwordLayout;
    public TextInputEditText passwordInput;

    public FrameLayout containerPage1;
    public FrameLayout containerPage2;

    public TextInputLayout roleLayout;
    public TextInputEditText roleInput;
    public TextInputLayout dateLayout;
    public TextInputEditText dateInput;
    public TextInputLayout countryLayout;
    public TextInputEditText countryInput;
    public TextInputLayout townLayout;
    public TextInputEditText townInput;

    public Button nextButton;

    public LinearLayout headerPage1;
    public LinearLayout headerPage2;

    public TextView headerTitle1;
    public TextView headerSubtitle1;
    public TextView headerTitle2;
    public TextView headerSubtitle2;

    public ImageView eyeIcon;

    /**
     * X position where the root sits off-screen. setupListeners places the root there, animateIn
     * slides it from there to 0, and animateOut slides it back.
     */
    public int slideOffsetX;
    /**
     * The same SignUpPresenter instance that presenterHolder wraps, so calls through either reach
     * one shared presenter state.
     */
    public ProfileDataListener presenter;
    public View rootView;
    public TownListAdapter presenterHolder;
    public Context context;
    public TextView legalText;

    /**
     * Index of the chosen role, -1 while nothing is chosen. It is passed as the checked item of
     * the role dialog, so -1 opens the dialog with no preselection.
     */
    public int selectedRoleIndex = -1;
    /**
     * Null until setDate stores a pick. showDatePicker then opens on today, and getCountry returns
     * an empty string.
     */
    public Calendar selectedDate = null;
    public int selectedCountryIndex = -1;
    /**
     * Created lazily by setDataListener and set to null in clearAllFields, so the next open builds
     * a fresh fragment with the current listener.
     */
    public TownSearchDialogFragment townDialog;
    public OnboardingView navigator;

    /**
     * Starts checked. Its state is reported through isPending and flipped by the newsletter row.
     */
    public boolean newsletterChecked = true;
    /**
     * Starts unchecked. Its state is reported through isDone and changed by the row toggle or the
     * legal dialog.
     */
    public boolean legalChecked = false;

    public RelativeLayout legalRow;
    public LinearLayout legalCheckRow;
    public ImageView legalCheckIcon;

    public RelativeLayout newsletterRow;
    public LinearLayout newsletterCheckRow;
    public ImageView newsletterCheckIcon;

    public TextView usaLegalText;


    /**
     * Order matters here. Views are bound first, because click listeners, the presenter and
     * setupListeners all touch the bound widgets.
     */
    public RegisterFormPage(final OnboardingView navigator,
                            final OnboardingController parentModule, final View view, int slideOffsetX,
                            AnalyticsTracker analyticsTracker) {
        this.navigator = navigator;
        // Every string, color and dialog below uses this Context, taken once from the navigator.
        this.context = navigator.getContext();

        this.rootView = view;

        bindViews();
        bindClickListeners();

        // The presenter receives this object as its view, so its callbacks land in the ProfileView
        // methods of this class.
        SignUpPresenter facade = new SignUpPresenter(navigator, parentModule, this, analyticsTracker);
        presenter = facade;
        presenterHolder = new TownListAdapter(facade);

        // Assigned before setupListeners, which moves the root to this X position.
        this.slideOffsetX = slideOffsetX;
        setupListeners();

        // This is the same presenter call that a country tap makes while online; here it runs once
        // at construction with no connectivity check.
        presenter.showError();
    }

    /**
     * Clears the role field's error and restores its floating hint, undoing setAddress.
     */
    @Override
    public void hideDatePicker() {
        roleLayout.setError(null);
        roleLayout.setHintEnabled(true);
    }

    /**
     * Clears the country field's error, the counterpart of setCountry.
     */
    @Override
    public void showProgress() {
        countryLayout.setError(null);
    }

    /**
     * Shows a single-choice dialog of role options, preselecting selectedRoleIndex so a reopened
     * dialog shows the last pick. A valid tap stores the index, forwards it to
     * presenter.setGuestCountValue and closes the dialog. The role text itself is not written
     * here.
     */
    @Override
    public void showOptions(String[] options) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.UserTypePickerTheme);
        builder.setTitle(null);
        builder.setSingleChoiceItems(options, selectedRoleIndex, (dialog, which) -> {
            // The bounds check ignores any index outside the options array, so selectedRoleIndex
            // only ever holds a valid position or -1.
            if (which >= 0 && which < options.length) {
                selectedRoleIndex = which;
                RegisterFormPage.this.presenter.setGuestCountValue(which);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void showTab(String countryName, int countryIndex) {
        selectedCountryIndex = countryIndex;
        countryInput.setText(countryName);
    }

    @Override
    public boolean isDone() {
        // Returns the legal checkbox state; it stays false until the user ticks the row or answers
        // yes in hideDialog.
        return legalChecked;
    }

    @Override
    public void setTitle(String coupleName) {
        // Writes the given text into the name input.
        nameInput.setText(coupleName);
    }

    @Override
    public String getTitle() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_bride);
    }

    @Override
    public void setSubtitle(String date) {
        // Writes the already formatted text into the date input; selectedDate is set separately
        // through setDate.
        dateInput.setText(date);
    }

    @Override
    public void setNameError(String error) {
        // Shows the error and hides the floating hint. showNext restores both on the next name
        // edit.
        nameLayout.setError(error);
        nameLayout.setHintEnabled(false);
    }

    @Override
    public void hideLoading() {
        // Clears the town field's error. setHint, clearAllFields and the end of animateToStepOne
        // call it.
        townLayout.setError(null);
    }

    /**
     * Opens the country chooser. The options come from presenter.getOptions, and a tap is accepted
     * only when it is below presenter.getCountries().size(). It then updates selectedCountryIndex,
     * calls presenter.setGuestCount and dismisses.
     */
    @Override
    public void showLoading() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.UserTypePickerTheme);
        builder.setTitle(null);
        builder.setSingleChoiceItems(presenter.getOptions(), selectedCountryIndex, (dialog, which) -> {
            if (which >= 0 && which < presenter.getCountries().size()) {
                selectedCountryIndex = which;
                RegisterFormPage.this.presenter.setGuestCount(which);
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public boolean isPending() {
        // Returns the newsletter checkbox state, which starts as true.
        return newsletterChecked;
    }

    @Override
    public void setDataListener(ProfileDataListener listener) {
        // The fragment is built once and reused. A fragment created earlier keeps the listener it
        // was given, and a new listener is ignored until clearAllFields drops the instance.
        if (townDialog == null) {
            townDialog = TownSearchDialogFragment.newInstance(this, listener);
        }
        // Showing a fragment that is already added throws IllegalStateException, so a repeated tap
        // while the dialog is open does nothing.
        boolean hasDialog = townDialog.isAdded();
        if (!hasDialog) {
            townDialog.show(navigator.getGoogleClient(), "TownSearcherDialog");
        }
    }

    @Override
    public void showNext() {
        // Clears the name error on every keystroke through the name watcher, and restores the hint
        // that setNameError hid.
        nameLayout.setError(null);
        nameLayout.setHintEnabled(true);
    }

    @Override
    public void showBack() {
        // Posted so the scroll runs after pending layout work, such as the keyboard resizing the
        // page. It scrolls page one to its bottom edge.
        scrollPage1.post(() -> scrollPage1.fullScroll(ScrollView.FOCUS_DOWN));
    }

    @Override
    public void setCountry(String tabName) {
        // Puts the given text as the country field's error. showProgress clears it.
        countryLayout.setError(tabName);
    }

    /**
     * Each picker field and its surrounding layout get the same handler, so a tap anywhere on the
     * field reacts the same way. The role field goes through onNextClicked, and the eye icon goes
     * through the presenter.
     */
    public final void bindClickListeners() {
        roleInput.setOnClickListener(v -> onNextClicked());
        roleLayout.setOnClickListener(v -> onNextClicked());

        dateInput.setOnClickListener(v -> showDatePicker());
        dateLayout.setOnClickListener(v -> showDatePicker());

        countryInput.setOnClickListener(v -> onCountryClicked());
        countryLayout.setOnClickListener(v -> onCountryClicked());

        townInput.setOnClickListener(v -> onTownClicked());
        townLayout.setOnClickListener(v -> onTownClicked());

        eyeIcon.setOnClickListener(v -> onPasswordVisibilityClick());

        newsletterCheckRow.setOnClickListener(v -> toggleNewsletterChecked());
        legalCheckRow.setOnClickListener(v -> toggleLegalChecked());
    }

    @Override
    public void setDate(Calendar date) {
        // Stores the calendar as given. getCountry formats it and showDatePicker reopens on it.
        selectedDate = date;
    }

    /**
     * Every lookup is scoped to rootView. The header title and subtitle views are not bound here,
     * because both headers use the same ids; bindHeaders looks them up inside each header.
     */
    public final void bindViews() {
        scrollPage1 = rootView.findViewById(R.id.scrollViewPage1);
        scrollPage2 = rootView.findViewById(R.id.scrollViewPage2);

        nameLayout = rootView.findViewById(R.id.tilRegisterFormName);
        nameInput = rootView.findViewById(R.id.etRegisterFormName);

        emailLayout = rootView.findViewById(R.id.tilRegisterFormEmail);
        emailInput = rootView.findViewById(R.id.etRegisterFormEmail);

        passwordRow = rootView.findViewById(R.id.rlRegisterFormPassword);
        passwordLayout = rootView.findViewById(R.id.tilRegisterFormPassword);
        passwordInput = rootView.findViewById(R.id.etRegisterFormPassword);

        containerPage1 = rootView.findViewById(R.id.includeContainerRegisterPage1);
        containerPage2 = rootView.findViewById(R.id.includeContainerRegisterPage2);

        roleLayout = rootView.findViewById(R.id.tilRegisterFormRole);
        roleInput = rootView.findViewById(R.id.etRegisterFormRole);

        dateLayout = rootView.findViewById(R.id.tilRegisterFormDate);
        dateInput = rootView.findViewById(R.id.etRegisterFormDate);

        countryLayout = rootView.findViewById(R.id.tilRegisterFormCountry);
        countryInput = rootView.findViewById(R.id.etRegisterFormCountry);

        townLayout = rootView.findViewById(R.id.tilRegisterFormTown);
        townInput = rootView.findViewById(R.id.etRegisterFormTown);

        nextButton = rootView.findViewById(R.id.btnRegisterFormNextOrRegister);

        headerPage1 = rootView.findViewById(R.id.llRegisterHeaderPage1);
        headerPage2 = rootView.findViewById(R.id.llRegisterHeaderPage2);

        eyeIcon = rootView.findViewById(R.id.ivEye);

        legalText = rootView.findViewById(R.id.tvLegalConditions);

        legalRow = rootView.findViewById(R.id.rlLegalConditions);
        legalCheckRow = rootView.findViewById(R.id.llLegalConditions);
        legalCheckIcon = rootView.findViewById(R.id.ivLegalConditions);

        newsletterRow = rootView.findViewById(R.id.rlNewsLetterCheck);
        newsletterCheckRow = rootView.findViewById(R.id.llNewsLetterCheck);
        newsletterCheckIcon = rootView.findViewById(R.id.ivNewsLetterCheck);

        usaLegalText = rootView.findViewById(R.id.tvUSALegalConditions);
    }

    @Override
    public void animateIn(AnimatorSet transition, long delay) {
        // The flag is raised before the slide starts and cleared by the slide's end listener
        // below.
        LoginFlags.signInInProgress = true;
        presenter.setSelectedTab(1);
        // Puts step one back instantly without animation, so the screen always enters on its first
        // page.
        resetToStepOne();
        // Zero-duration jumps to (slideOffsetX, 0) place the root off-screen at the moment the set
        // reaches this step. The 300 ms animator then slides it to X 0.
        ObjectAnimator moveToCenterX = ObjectAnimator.ofFloat(rootView, View.X, slideOffsetX)
                .setDuration(0);
        ObjectAnimator moveToCenterY = ObjectAnimator.ofFloat(rootView, View.Y, 0)
                .setDuration(0);
        ValueAnimator preEnglishAnimatorY = ObjectAnimator.ofFloat(rootView, View.X, 0)
                .setDuration(300);
        preEnglishAnimatorY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                LoginFlags.signInInProgress = false;
            }
        });

        // Nothing starts here; the caller owns and starts the set. For example, with delay 200 the
        // jumps run at 200 ms and the slide runs from 200 to 500 ms.
        transition.play(moveToCenterX)
                .with(moveToCenterY)
                .before(preEnglishAnimatorY)
                .after(delay);
    }

    public final void scrollPageTwoToTop() {
        // Scrolls page two to the top without animation; onClickContinue calls it when leaving
        // step two.
        scrollPage2.scrollTo(0, 0);
    }

    @Override
    public void setHint(String townName) {
        // Clears any town error before showing the chosen town name.
        hideLoading();
        townInput.setText(townName);
    }

    /**
     * Sets the starting alphas for finishView: step-one views fully opaque, step-two views
     * transparent. The fade animators read these values as their start points. It must run after
     * bindHeaders, because it uses the header fields.
     */
    public final void resetPageOneAlpha() {
        headerTitle1.setAlpha(1f);
        headerSubtitle1.setAlpha(1f);
        nameLayout.setAlpha(1f);
        emailLayout.setAlpha(1f);
        passwordRow.setAlpha(1f);
        roleLayout.setAlpha(1f);
        nextButton.setAlpha(1f);

        headerTitle2.setAlpha(0f);
        headerSubtitle2.setAlpha(0f);
        dateLayout.setAlpha(0f);
        countryLayout.setAlpha(0f);
        townLayout.setAlpha(0f);
        legalRow.setAlpha(0f);
        newsletterRow.setAlpha(0f);
    }


    @Override
    public void reset() {
        // Forwards only when the town fragment exists and is attached; showPhoneError is the
        // matching hide call.
        if (townDialog != null && townDialog.isAdded()) {
            townDialog.showProgress();
        }
    }

    /**
     * Both header includes share the tvHeaderTitle and tvHeaderSubtitle ids, so each lookup is
     * scoped to its own header container to get two distinct views.
     */
    public final void bindHeaders() {
        headerTitle1 = headerPage1.findViewById(R.id.tvHeaderTitle);
        headerSubtitle1 = headerPage1.findViewById(R.id.tvHeaderSubtitle);
        headerTitle1.setText(context.getString(R.string.onboarding_register_header_title_step1));
        headerSubtitle1.setText(context.getString(R.string.onboarding_register_header_subtitle_step1));

        headerTitle2 = headerPage2.findViewById(R.id.tvHeaderTitle);
        headerSubtitle2 = headerPage2.findViewById(R.id.tvHeaderSubtitle);
        headerTitle2.setText(context.getString(R.string.onboarding_register_header_title_step2));
        headerSubtitle2.setText(context.getString(R.string.onboarding_register_header_subtitle_step2));
    }

    @Override
    public String getCountry() {
        // With no date picked, this returns an empty string; otherwise it returns the default
        // formatting of the stored date.
        if (selectedDate == null || selectedDate.getTime() == null) {
            return "";
        }
        return DateFormatter.formatDateDefault(selectedDate.getTime());
    }

    /**
     * In the US branch, the legal and newsletter rows are hidden and only the standalone legal
     * text shows. Otherwise the legal row shows, the newsletter row shows only when the CA flag is
     * on, and the checkbox depends on UrlConfig.isLegalCheckEnabled. This overrides the newsletter
     * visibility that setupListeners sets just before calling it.
     */
    public final void configureLegalText() {
        boolean isUS = FeatureToggles.isFlagUS();

        if (isUS) {
            legalRow.setVisibility(View.GONE);
            newsletterRow.setVisibility(View.GONE);
            usaLegalText.setVisibility(View.VISIBLE);

            String fullText = context.getString(R.string.onboarding_legal_text_short);
            applyLinkedText(usaLegalText, fullText, R.color.color_onboarding_grey);

        } else {
            legalRow.setVisibility(View.VISIBLE);
            boolean isCA = FeatureToggles.isFlagCA();
            newsletterRow.setVisibility(isCA ? View.VISIBLE : View.GONE);

            usaLegalText.setVisibility(View.GONE);
            legalText.setVisibility(View.VISIBLE);

            String fullText = context.getString(R.string.onboarding_legal_text_short);
            applyLinkedText(legalText, fullText, R.color.color_onboarding_grey);

            boolean isToggleEnabled = UrlConfig.isLegalCheckEnabled();

            if (isToggleEnabled) {

                legalCheckRow.setVisibility(View.VISIBLE);
            } else {
                // With the checkbox hidden, the text's left margin is set to 0 so it starts flush
                // at the row edge instead of leaving room for the box. The other margins keep
                // their values.
                RelativeLayout.LayoutParams params =
                        (RelativeLayout.LayoutParams) legalText.getLayoutParams();
                if (params != null) {
                    params.setMargins(0, params.topMargin, params.rightMargin, params.bottomMargin);
                }
                legalCheckRow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public String getTown() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_press);
    }

    /**
     * Sets the first-time state. The root goes to its off-screen X, page one shows, page two
     * hides, and the eye icon hides until the password has text. Headers are bound before
     * resetPageOneAlpha, which would otherwise find null header fields.
     */
    public final void setupListeners() {
        rootView.setX(slideOffsetX);
        rootView.setY(0);
        rootView.setVisibility(View.VISIBLE);

        containerPage1.setVisibility(View.VISIBLE);
        eyeIcon.setVisibility(View.GONE);

        containerPage2.setVisibility(View.GONE);

        boolean isCA = FeatureToggles.isFlagCA();
        newsletterRow.setVisibility(isCA ? View.VISIBLE : View.GONE);
        configureLegalText();

        bindHeaders();

        resetPageOneAlpha();

        // Any edit to the name clears its error, so a validation message disappears as soon as the
        // user starts correcting it.
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showNext();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // clearFocus only clears the email error and restores its hint; input focus is left alone.
        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearFocus();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each change clears the password error. The eye shows while text exists. When the field
        // becomes empty, setRequired(true) switches back to masked input, so newly typed text
        // starts hidden.
        passwordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                clearPasswordError();
                if (s.length() > 0) {
                    eyeIcon.setVisibility(View.VISIBLE);
                } else {
                    eyeIcon.setVisibility(View.GONE);
                    setRequired(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // On the keyboard Done action, page one is scrolled to its bottom. With no country name
        // held by the presenter, the flow goes on through onNextClicked; otherwise focus and the
        // keyboard are dropped. Returning true consumes Done, and any other action returns false
        // for default handling.
        passwordInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                showBack();
                if (presenter.getCountryName() == null) {
                    onNextClicked();
                } else {
                    clearAllFocus();
                    KeyboardUtils.hideKeyboard(context);
                }
                return true;
            }
            return false;
        });


    }

    /**
     * Disables the button only once. The guard skips the text re-layout when the button is already
     * disabled. setVisible is what enables it again.
     */
    @Override
    public void showTownDialog() {
        if (nextButton.isEnabled()) {
            nextButton.setEnabled(false);
            TextViewUtils.setButtonTextAligned(
                    nextButton,
                    nextButton.getText().toString(),
                    nextButton.getTextColors().getDefaultColor(),
                    TextAlignment.CENTER
            );
        }
    }

    // Turns the <a href> links of the HTML text into underlined clickable spans
    // that open the terms or the privacy policy.
    public final void applyLinkedText(TextView textView, String htmlText, int colorResId) {
        // Jsoup is used only to list the anchors and read each href and first child text.
        // Html.fromHtml produces the visible text with tags removed.
        ArrayList<Element> links = Jsoup.parse(htmlText).select("a[href]");
        CharSequence cleanText = Html.fromHtml(htmlText);
        // Copying the plain string drops any spans fromHtml made, so the only spans left are the
        // ones added below.
        SpannableStringBuilder span = new SpannableStringBuilder(cleanText.toString());

        for (final Element link : links) {
            String href = link.attributes().get("href");
            // Uses the anchor's first child node as its link text, then finds where that text
            // first appears in the stripped string.
            String linkText = link.childNode(0).toString();
            // For example, in the visible text "Accept the Terms" with anchor text "Terms", start
            // is 11 and end is 16. When two anchors share the same text, both map to the first
            // occurrence.
            int start = span.toString().indexOf(linkText);
            int end = start + linkText.length();

            span.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // Only the "terms:" and "privacy:" hrefs trigger an action; any other href is
                    // styled as a link but does nothing on tap.
                    if ("terms:".equals(href)) {
                        LegalLinks.openLegalTerms(getContext());
                    } else if ("privacy:".equals(href)) {
                        LegalLinks.openPrivacyPolicy(getContext());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                }
            }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // One color span covers the whole text, from 0 to the full length, giving it the requested
        // color alongside the link spans.
        span.setSpan(
                new ForegroundColorSpan(
                        ContextCompat.getColor(context, colorResId)),
                0,
                span.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        textView.setText(span);
        // A transparent highlight stops the tapped link from flashing a selection background.
        textView.setHighlightColor(Color.TRANSPARENT);
        // LinkMovementMethod is what sends taps to the ClickableSpans; without it the links would
        // not react.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void setGuestInfo(String textGuest) {
        // Writes the given text into the email input.
        emailInput.setText(textGuest);
    }

    public final void showDatePicker() {
        // Reopens on the stored date, or on today when none is stored. Calendar.MONTH is
        // zero-based, which is the form DatePickerDialog expects, so no adjustment is needed.
        Calendar cal = selectedDate != null ? selectedDate : Calendar.getInstance();
        DatePickerDialog dpd = new DatePickerDialog(
                context,
                presenter.getDateListener(),
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH)
        );
        dpd.show();
    }

    @Override
    public void clearErrors() {
        // Triggers the fragment's search only while it is visible; nothing happens before the
        // first open or after it is dismissed.
        if (townDialog != null) {
            if (townDialog.isVisible()) {
                townDialog.onSearchClicked();
            }
        }
    }

    public final void onPasswordVisibilityClick() {
        // The tap itself changes nothing here; the presenter decides what happens next.
        presenter.showTownPicker();
    }

    @Override
    public void setEmailError(String error) {
        // Puts the given error on the town field's layout.
        townLayout.setError(error);
    }

    /**
     * Instantly restores step one: containers, the same alphas as resetPageOneAlpha, and the
     * step-one button look with its "next" label. It undoes whatever finishView left, then asks
     * the navigator to refresh and drops focus.
     */
    public void resetToStepOne() {
        containerPage1.setVisibility(View.VISIBLE);
        containerPage2.setVisibility(View.GONE);
        headerTitle1.setAlpha(1f);
        headerSubtitle1.setAlpha(1f);
        nameLayout.setAlpha(1f);
        emailLayout.setAlpha(1f);
        passwordRow.setAlpha(1f);
        roleLayout.setAlpha(1f);
        nextButton.setAlpha(1f);
        headerTitle2.setAlpha(0f);
        headerSubtitle2.setAlpha(0f);
        dateLayout.setAlpha(0f);
        countryLayout.setAlpha(0f);
        townLayout.setAlpha(0f);
        legalRow.setAlpha(0f);
        newsletterRow.setAlpha(0f);
        nextButton.setBackgroundResource(R.drawable.border_rounded_button);
        nextButton.setTextColor(getContext()
                .getResources()
                .getColorStateList(R.color.selector_btn_text_accent_to_light));
        nextButton.setText(context.getString(R.string.onboarding_btn_next));
        navigator.refreshUI();
        clearAllFocus();
    }

    @Override
    public void dismiss() {
        // The null check covers a call made before the constructor has assigned the presenter.
        if (presenter != null) {
            presenter.clearFields();
        }
    }

    @Override
    public String getDate() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_guests);
    }

    public final void onNextClicked() {
        // Focus and keyboard are dropped before presenter.resetForm runs. Role taps and the
        // password Done action both come through here.
        clearAllFocus();
        KeyboardUtils.hideKeyboard(context);
        presenter.resetForm();
    }

    @Override
    public void showError(String coupleName) {
        // Shows the text as the email error and hides the hint until clearFocus restores it.
        emailLayout.setError(coupleName);
        emailLayout.setHintEnabled(false);
    }

    @Override
    public void setTownError(String error) {
        // Writes the given text into the email input, not into an error slot.
        emailInput.setText(error);
    }


    public final void onTownClicked() {
        // A town tap is delegated to presenter.showDatePicker; the town search fragment opens only
        // through setDataListener.
        presenter.showDatePicker();
    }

    @Override
    public ProfileDataListener getListener() {
        // Returns the presenter itself, while getPresenter returns its TownListAdapter wrapper.
        return presenter;
    }

    @Override
    public String getPhoneError() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.hsc_edit_profile_role_other);
    }

    public void clearLegalChecked() {
        // Forces the unchecked state and icon; the "no" answer in hideDialog and clearAllFields
        // use it.
        legalChecked = false;
        legalCheckIcon.setImageResource(
                R.drawable.ic_checkbox_unchecked_grey);
    }

    @Override
    public void clearFocus() {
        // Clears the email error and restores the hint. No input focus is changed, despite the
        // method's name.
        emailLayout.setError(null);
        emailLayout.setHintEnabled(true);
    }

    @Override
    public void showLocationError() {
        // Jumps page one to its top without animation or posting.
        scrollPage1.scrollTo(0, 0);
    }

    @Override
    public void animateOut(AnimatorSet transition, final boolean inProgress) {
        // The set is built for the caller to start. After two zero-duration jumps to (0, 0), a 200
        // ms slide moves the root back to slideOffsetX.
        LoginFlags.signInInProgress = true;
        presenter.setSelectedTab(1);
        ObjectAnimator moveToFront = ObjectAnimator.ofFloat(rootView, View.X, 0)
                .setDuration(0);
        ObjectAnimator preEnglishAnimatorY = ObjectAnimator.ofFloat(rootView, View.Y, 0)
                .setDuration(0);
        ValueAnimator animatorCenterX = ObjectAnimator.ofFloat(rootView, View.X, slideOffsetX)
                .setDuration(200);
        animatorCenterX.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Once the slide ends and the root is off-screen, the progress dialog is shown,
                // the form is wiped and focus dropped. The flag is then set to the caller's
                // inProgress value, not simply cleared.
                navigator.showProgressDialog();
                clearAllFields();
                clearAllFocus();
                LoginFlags.signInInProgress = inProgress;
            }
        });

        transition.play(moveToFront)
                .with(preEnglishAnimatorY)
                .before(animatorCenterX);
    }

    @Override
    public String getHint() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_relatives);
    }

    @Override
    public String getValue() {
        // Returns the email text.
        return emailInput.getText().toString();
    }

    @Override
    public void showPhoneError() {
        // Hides the fragment's progress only when it exists and is attached, mirroring reset.
        boolean hasDialog = townDialog != null;
        if (hasDialog && townDialog.isAdded()) {
            townDialog.hideProgress();
        }
    }

    @Override
    public void setEnabledFlag(boolean enabled) {
        // Passes the flag to the presenter unchanged.
        presenter.setEnabled(enabled);
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public String getName() {
        // Returns the name text.
        return nameInput.getText().toString();
    }

    @Override
    public void clearPasswordError() {
        // Clears the password error and restores its hint. The password watcher calls it on every
        // change.
        passwordLayout.setError(null);
        passwordLayout.setHintEnabled(true);
    }

    @Override
    public void setPasswordError(String corporateName) {
        // Shows the text as the password error and hides the hint.
        passwordLayout.setError(corporateName);
        passwordLayout.setHintEnabled(false);
    }

    @Override
    public void hideKeyboard() {
        // Delegates to presenter.openCountryList; the keyboard is not touched here.
        presenter.openCountryList();
    }

    @Override
    public String getNameValue() {
        // Returns the password text.
        return passwordInput.getText().toString();
    }

    /**
     * Asks the legal question in a yes/no dialog. Yes ticks the legal box and no unticks it; both
     * then close the dialog.
     */
    @Override
    public void hideDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setTitle(null);
        dialog.setMessage(R.string.onboarding_legal_question_dialog);
        dialog.setPositiveButton(R.string.yes, (dialog1, which) -> {
            setLegalChecked();
            dialog1.dismiss();
        });
        dialog.setNegativeButton(R.string.no, (dialog12, which) -> {
            clearLegalChecked();
            dialog12.dismiss();
        });
        dialog.create().show();
    }

    @Override
    public void refresh() {
        // Delegates to the presenter's own showLoading, not to the country dialog of this class.
        presenter.showLoading();
    }

    @Override
    public void setVisible(boolean visible) {
        // True selects the "next" label and false the "login" label. Both paths enable the button
        // again, undoing showTownDialog.
        String newText = visible ? context.getString(R.string.onboarding_btn_next) : context.getString(R.string.onboarding_btn_login);
        TextViewUtils.setButtonText(nextButton, newText);
        nextButton.setEnabled(true);
    }

    @Override
    public void setCoupleError(String couple) {
        // Writes the given text into the name input.
        nameInput.setText(couple);
    }

    /**
     * Moves from step one to step two through start delays alone, since every animator is played
     * together below. Step-one views fade out from the bottom up, 75 ms apart from 0 to 450 ms,
     * each lasting 300 ms. Step-two views fade in from 750 ms, 75 ms apart, and the button last at
     * 1250 ms.
     */
    @Override
    public void finishView() {
        ValueAnimator nextDrop = createFadeAnimator(nextButton, 0f, 0)
                .setDuration(300);

        nextDrop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // The flag is raised when the first fade starts, so other code sees the transition
                // as busy for its whole length.
                LoginFlags.signInInProgress = true;
                clearAllFocus();
            }
        });

        ValueAnimator roleDrop = createFadeAnimator(roleLayout, 0f, 75)
                .setDuration(300);

        ValueAnimator pwDrop = createFadeAnimator(passwordRow, 0f, 150)
                .setDuration(300);

        ValueAnimator emailDrop = createFadeAnimator(emailLayout, 0f, 225)
                .setDuration(300);

        ValueAnimator nameDrop = createFadeAnimator(nameLayout, 0f, 300)
                .setDuration(300);

        ValueAnimator subtitle1Drop = createFadeAnimator(headerSubtitle1, 0f, 375)
                .setDuration(300);

        ValueAnimator title1Drop = createFadeAnimator(headerTitle1, 0f, 450)
                .setDuration(300);

        // The header title is the last step-one fade (450 + 300 = 750 ms). Page one's container is
        // hidden only then, so no step-one view disappears mid-fade.
        title1Drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                containerPage1.setVisibility(View.GONE);
            }
        });

        ValueAnimator title2Show = createFadeAnimator(headerTitle2, 1f, 750)
                .setDuration(300);

        // Starting at 750 ms, right as page one is hidden, page two becomes visible before its
        // first view fades in.
        title2Show.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPage2.setVisibility(View.VISIBLE);
            }
        });

        ValueAnimator subtitle2Show = createFadeAnimator(headerSubtitle2, 1f, 825)
                .setDuration(300);

        ValueAnimator dateShow = createFadeAnimator(dateLayout, 1f, 900)
                .setDuration(300);

        ValueAnimator countryShow = createFadeAnimator(countryLayout, 1f, 975)
                .setDuration(300);

        ValueAnimator townShow = createFadeAnimator(townLayout, 1f, 1050)
                .setDuration(300);

        ValueAnimator legalShowY = createFadeAnimator(legalRow, 1f, 1125)
                .setDuration(300);

        ValueAnimator newsLetterShowY = createFadeAnimator(newsletterRow, 1f, 1200)
                .setDuration(300);

        // The button is reused: it faded out from 0 to 300 ms and fades back in from 1250 to 1550
        // ms with step-two styling. On the US flag it says register, otherwise login.
        ValueAnimator loginShowY = createFadeAnimator(nextButton, 1f, 1250)
                .setDuration(300);
        loginShowY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                nextButton.setBackgroundResource(R.drawable.selector_btn_accent
                );
                nextButton.setTextColor(getContext().getResources()
                        .getColor(R.color.color_primary));
                if (FeatureToggles.isFlagUS()) {
                    nextButton.setText(context.getString(R.string.onboarding_btn_register));
                } else {
                    nextButton.setText(context.getString(R.string.onboarding_btn_login));
                }
                navigator.showProgress();
            }

            // When the last fade ends at 1550 ms, the presenter moves to tab 2 and the flag is
            // cleared.
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.setSelectedTab(2);
                LoginFlags.signInInProgress = false;
            }
        });

        AnimatorSet transition = new AnimatorSet();
        transition.play(nextDrop)
                .with(roleDrop)
                .with(pwDrop)
                .with(emailDrop)
                .with(nameDrop)
                .with(subtitle1Drop)
                .with(title1Drop)
                .with(title2Show)
                .with(subtitle2Show)
                .with(dateShow)
                .with(countryShow)
                .with(townShow)
                .with(legalShowY)
                .with(newsLetterShowY)
                .with(loginShowY);
        transition.start();
    }

    /**
     * A single-value ofFloat reads the view's current alpha as its start when it runs. That is why
     * the reset methods set starting alphas. The fixed 300 ms duration and the given delay define
     * each step's place on the timeline.
     */
    public final ValueAnimator createFadeAnimator(final View view, final float alpha, final long startDelay) {
        ValueAnimator animator = ObjectAnimator.ofFloat(view, View.ALPHA, alpha).setDuration(300);
        animator.setStartDelay(startDelay);
        return animator;
    }

    @Override
    public String getEmailValue() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_groom);
    }

    /**
     * Each text clear is followed by the call that clears that field's error: showNext for name,
     * clearFocus for email, clearPasswordError for password, hideDatePicker for role, hideContent for date,
     * showProgress for country and hideLoading for town. The picker indices go back to -1, meaning
     * nothing is selected. The town fragment is dropped, and the legal check is cleared.
     */
    public final void clearAllFields() {
        nameInput.setText(null);
        showNext();
        emailInput.setText(null);
        clearFocus();
        passwordInput.setText(null);
        clearPasswordError();
        roleInput.setText(null);
        hideDatePicker();
        dateInput.setText(null);
        hideContent();
        countryInput.setText(null);
        showProgress();
        townInput.setText(null);
        hideLoading();
        // The presenter's towns, role, location, phone and name are reset together with the view,
        // so both sides start empty on the next sign-up.
        presenter.setTowns(null);
        townDialog = null;
        presenter.setGuestCountValue(null);
        presenter.saveLocation(null, null, null);
        selectedRoleIndex = -1;
        selectedDate = null;
        selectedCountryIndex = -1;
        presenter.setPhone("");
        presenter.setCoupleName("");
        clearLegalChecked();
    }

    @Override
    public void hideContent() {
        // Clears the date field's error, the counterpart of setDateError.
        dateLayout.setError(null);
    }

    public final void toggleLegalChecked() {
        // Flips the state and chooses the matching icon, so the icon always follows the boolean.
        legalChecked = !legalChecked;
        int iconRes = legalChecked
                ? R.drawable.ic_checkbox_checked_accent
                : R.drawable.ic_checkbox_unchecked_grey;
        legalCheckIcon.setImageResource(iconRes);
    }

    @Override
    public void setRequired(boolean required) {
        // True shows the active eye icon with masked input; false shows the inactive icon with
        // plain visible input.
        eyeIcon.setImageResource(required ? R.drawable.eye_active : R.drawable.eye_inactive);
        // Masked text password (129) or visible password variation (144)
        passwordInput.setInputType(required
                ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD
                : InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        // Changing the input type can move the cursor, so it is put back at the end of the typed
        // text.
        passwordInput.setSelection(passwordInput.length());
    }

    public void setLegalChecked() {
        // Forces the checked state and icon; the "yes" answer in hideDialog uses it.
        legalChecked = true;
        legalCheckIcon.setImageResource(
                R.drawable.ic_checkbox_checked_accent);
    }

    @Override
    public void setDateError(String error) {
        // Shows the text as the date error; hideContent clears it.
        dateLayout.setError(error);

    }

    public final void toggleNewsletterChecked() {
        // Flips the newsletter state and keeps the icon in step; the starting state is checked.
        newsletterChecked = !newsletterChecked;
        int iconRes = newsletterChecked
                ? R.drawable.ic_checkbox_checked_accent
                : R.drawable.ic_checkbox_unchecked_grey;
        newsletterCheckIcon.setImageResource(iconRes);
    }

    @Override
    public String getSummary() {
        // Returns a fixed string resource, whatever the form contents are.
        return context.getString(R.string.onboarding_user_type_professionals);
    }

    /**
     * Drops focus from all seven inputs, so no field on either step keeps the cursor or keeps the
     * keyboard target.
     */
    public final void clearAllFocus() {
        nameInput.clearFocus();
        emailInput.clearFocus();
        passwordInput.clearFocus();
        roleInput.clearFocus();
        dateInput.clearFocus();
        countryInput.clearFocus();
        townInput.clearFocus();
    }

    @Override
    public void setFooter(String summaryRole) {
        // Writes the given text into the role input.
        roleInput.setText(summaryRole);
    }

    public final void onCountryClicked() {
        // The presenter call is made only while connected; offline, a connectivity error dialog is
        // shown instead.
        if (ConnectionStateMonitor.INSTANCE.isConnected()) {
            presenter.showError();
        } else {
            DialogHelper.showConnectivityError(context);
        }
    }

    @Override
    public void onClickContinue() {
        // Acts only when the presenter reports progress 2, i.e. step two. Any other value leaves
        // the screen unchanged.
        if (presenter.getProgress() == 2) {
            animateToStepOne();
            navigator.refreshUI();
            scrollPageTwoToTop();
        }
    }

    /**
     * Reverses finishView. Step-two views fade out top-down 75 ms apart from 0 ms, and the button
     * fades out from 525 to 825 ms. Step-one views then fade in from 750 ms, with the header title
     * last at 1200 ms.
     */
    public void animateToStepOne() {
        ValueAnimator title2Drop = createFadeAnimator(headerTitle2, 0f, 0)
                .setDuration(300);
        title2Drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                LoginFlags.signInInProgress = true;
                clearAllFocus();
            }
        });

        ValueAnimator subtitle2Drop = createFadeAnimator(headerSubtitle2, 0f, 75)
                .setDuration(300);
        ValueAnimator dateDrop = createFadeAnimator(dateLayout, 0f, 150)
                .setDuration(300);
        ValueAnimator countryDrop = createFadeAnimator(countryLayout, 0f, 225)
                .setDuration(300);
        ValueAnimator townDrop = createFadeAnimator(townLayout, 0f, 300)
                .setDuration(300);
        ValueAnimator legalHideY = createFadeAnimator(legalRow, 0f, 375)
                .setDuration(300);
        ValueAnimator newsLetterHideY = createFadeAnimator(newsletterRow, 0f, 450)
                .setDuration(300);
        ValueAnimator loginHideY = createFadeAnimator(nextButton, 0f, 525)
                .setDuration(300);

        // At 825 ms page two is hidden and the button gets its step-one background, text color and
        // "next" label back.
        loginHideY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                containerPage2.setVisibility(View.GONE);
                nextButton.setBackgroundResource(R.drawable.border_rounded_button
                );
                nextButton.setTextColor(getContext().getResources()
                        .getColorStateList(R.color.selector_btn_text_accent_to_light));
                nextButton.setText(context.getString(R.string.onboarding_btn_next));
            }
        });
        ValueAnimator nextReappearY = createFadeAnimator(nextButton, 1f, 750)
                .setDuration(300);

        // Page one becomes visible when the button's reappear fade starts at 750 ms.
        nextReappearY.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                containerPage1.setVisibility(View.VISIBLE);
            }
        });
        ValueAnimator roleReappear = createFadeAnimator(roleLayout, 1f, 825)
                .setDuration(300);
        ValueAnimator pwReappear = createFadeAnimator(passwordRow, 1f, 900)
                .setDuration(300);
        ValueAnimator emailReappear = createFadeAnimator(emailLayout, 1f, 975)
                .setDuration(300);
        ValueAnimator nameReappear = createFadeAnimator(nameLayout, 1f, 1050)
                .setDuration(300);
        ValueAnimator subtitle1Reappear = createFadeAnimator(headerSubtitle1, 1f, 1125)
                .setDuration(300);
        ValueAnimator title1Reappear = createFadeAnimator(headerTitle1, 1f, 1200)
                .setDuration(300);

        // After the last fade ends at 1500 ms, the presenter returns to tab 1, the flag clears,
        // and the date, country and town errors are cleared.
        title1Reappear.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                presenter.setSelectedTab(1);
                LoginFlags.signInInProgress = false;
                hideContent();
                showProgress();
                hideLoading();
            }
        });

        AnimatorSet transition = new AnimatorSet();
        transition.play(title2Drop)
                .with(subtitle2Drop)
                .with(dateDrop)
                .with(countryDrop)
                .with(townDrop)
                .with(legalHideY)
                .with(newsLetterHideY)
                .with(loginHideY)
                .with(nextReappearY)
                .with(roleReappear)
                .with(pwReappear)
                .with(emailReappear)
                .with(nameReappear)
                .with(subtitle1Reappear)
                .with(title1Reappear);
        transition.start();
    }


    @Override
    public TownListAdapter getPresenter() {
        // Returns the TownListAdapter wrapper built around the presenter, not the presenter
        // itself.
        return presenterHolder;
    }

    @Override
    public void setAddress(String address) {
        // Shows the text as the role error and hides the hint until hideDatePicker restores it.
        roleLayout.setError(address);
        roleLayout.setHintEnabled(false);
    }

    @Override
    public void clearAll() {
        // Posted like showBack, so page two scrolls to its bottom after pending layout work.
        scrollPage2.post(() -> scrollPage2.fullScroll(ScrollView.FOCUS_DOWN));
    }

}
