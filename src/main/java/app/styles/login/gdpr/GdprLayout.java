/*
 * Renders the consent sheet shown before registration and turns its taps into presenter calls. The
 * constructor inflates the layout, binds the click handlers and creates a GdprPresenterImpl, so
 * setOnGdprListener can be called any time after construction and passes the listener on to that
 * presenter. Checkbox taps, continue and the yes/no dialog all change consent through the
 * presenter, which answers by calling showChecked or showUnchecked back here. Continue with
 * consent starts registration in the presenter; without it, the presenter asks this view for the
 * confirmation dialog.
 */
package app.styles.login.gdpr;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import br.com.casamentos.launcher.R;

import androidx.appcompat.app.AlertDialog;

import analytics.FeatureToggles;

public class GdprLayout extends RelativeLayout implements GdprView {
    /**
     * Host callbacks; null until setOnGdprListener is called, and the cancel and terms handlers
     * check for that.
     */
    public GdprListener gdprListener;

    public View darkOverlay;
    /**
     * Created in initViews and detached in onDetach, which drops a pending registration request.
     */
    public GdprPresenter presenter;
    public ImageView checkIcon;
    public TextView legalText;


    public GdprLayout(Context context) {
        super(context);
        GdprAlign align = GdprAlign.BOTTOM;
        initViews();
    }

    @Override
    public void onDetach() {
        if (presenter != null) {
            presenter.detach();
        }
    }

    public void setGdprAlign(GdprAlign align) {
    }

    @Override
    public void showUnchecked() {
        checkIcon.setImageResource(R.drawable.ic_checkbox_unchecked_grey);
    }

    @Override
    public void showChecked() {
        checkIcon.setImageResource(R.drawable.ic_checkbox_checked_accent);
    }

    public final void onContinueClicked() {
        presenter.onContinue();
    }

    public final void onCancelClicked() {
        // With no listener set, a cancel tap does nothing at all, not even clearing the checkbox.
        if (gdprListener != null) {
            gdprListener.onRegisterCancelled();
            presenter.uncheck();
        }
    }

    public final void onLegalCheckClicked() {
        presenter.toggleCheck();
    }


    public final void initViews() {
        // inflate attaches the layout to this view and returns this view, so bindViews finds the
        // children under it.
        bindViews(inflate(getContext(), R.layout.view_gdpr, this));
        // Created after binding, because the presenter calls showChecked and showUnchecked, which
        // need checkIcon.
        presenter = new GdprPresenterImpl(this);

        setupLegalText();
    }

    public GdprPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void showLegalDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getContext()).setTitle(null).setMessage(R.string.onboarding_legal_question_dialog);
        dialogBuilder.setPositiveButton(R.string.yes, (dialog, which) -> {
            // Answering yes only ticks the box; the user has to press continue again to register.
            presenter.check();
            dialog.dismiss();
        });
        dialogBuilder.setNegativeButton(R.string.no, (dialog, which) -> {
            presenter.uncheck();
            dialog.dismiss();
        });
        dialogBuilder.create().show();
    }

    @Override
    public void animateOut() {
        // Jumps the sheet to y 0 and the overlay to full opacity at once, then fades the overlay
        // over 200 ms and slides the sheet down by its own height over 300 ms, about 500 ms in
        // all.
        ObjectAnimator position = ObjectAnimator.ofFloat(this, View.Y, 0).setDuration(0);
        ObjectAnimator showOverlay = ObjectAnimator.ofFloat(darkOverlay, View.ALPHA, 1).setDuration(0);
        ObjectAnimator hideOverlay = ObjectAnimator.ofFloat(darkOverlay, View.ALPHA, 0).setDuration(200);
        // getHeight is read now, so a sheet that has not been laid out yet (height 0) does not
        // move.
        ObjectAnimator hide = ObjectAnimator.ofFloat(this, View.Y, getHeight()).setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();

        animatorSet.play(position).with(showOverlay);
        // hideOverlay starts when showOverlay ends, and hide starts when hideOverlay ends.
        animatorSet.play(hideOverlay).after(showOverlay).before(hide);
        animatorSet.start();
    }

    public final void onTermsClicked() {
        if (gdprListener != null) {
            gdprListener.onLegalTermsClicked();
        }
        // The terms page opens whether or not a listener is set; the listener is only told first.
        LegalLinks.openLegalTerms(getContext());
    }

    public final void bindViews(View layout) {
        LinearLayout llContainer   = layout.findViewById(R.id.llContainer);
        legalText = layout.findViewById(R.id.tvLegalTermsCheck);
        legalText.setOnClickListener(v -> onTermsClicked());
        checkIcon = layout.findViewById(R.id.ivLegalTermsCheck);
        darkOverlay = layout.findViewById(R.id.darkView);
        LinearLayout legalCheckButton = layout.findViewById(R.id.llLegalTermsCheck);
        legalCheckButton.setOnClickListener(v -> onLegalCheckClicked());
        Button continueButton = layout.findViewById(R.id.btnRecoverPassword);
        continueButton.setOnClickListener(v -> onContinueClicked());
        TextView cancelButton = layout.findViewById(R.id.tvCancelRegister);
        cancelButton.setOnClickListener(v -> onCancelClicked());
    }

    public final void setupLegalText() {
        // When the US flag is on, the text from the layout is left unchanged.
        if(FeatureToggles.isFlagUS()){
            return;
        }
        // The string resource holds HTML, which is rendered into styled spans.
        Spanned text = Html.fromHtml(getContext().getString(R.string.onboarding_legal_text_short));
        legalText.setText(text);
    }

    @Override
    public void setOnGdprListener(GdprListener gdprListener) {
        this.gdprListener = gdprListener;
        // The presenter keeps its own reference and also takes the listener as its LoginCallback
        // when it implements one.
        this.presenter.setOnGdprListener(gdprListener);
    }

    public enum GdprAlign {
        BOTTOM, CENTER
    }
}
