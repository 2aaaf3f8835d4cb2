/*
 * Full-screen dialog where the user types a town: each edit goes to the presenter's setLocation,
 * and matches appear in a list whose adapter the ProfileView supplies. Empty text hides the delete
 * button, spinner and list. The keyboard opens on resume and closes on pause, and leaving with an
 * empty field, or tapping delete, clears the text and asks the presenter to dismiss its dialogs.
 */
package town.search;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.casamentos.launcher.R;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import app.onboarding.signup.presenter.ProfileDataListener;
import app.onboarding.signup.presenter.ProfileView;
import app.ui.binding.DialogSearcherTownsBinding;
import app.ui.util.KeyboardUtils;

/**
 * towns and presenter live only in fields set by newInstance, so every use checks them for null.
 * A dialog the system rebuilds has neither, so it closes itself in onCreate.
 */
public class TownSearchDialogFragment extends DialogFragment {

    /**
     * Set only between onCreateView and onDestroyView; showProgress, hideProgress and clearSearch
     * need a live view.
     */
    private DialogSearcherTownsBinding binding = null;
    private ProfileView towns;
    private ProfileDataListener presenter;

    public static TownSearchDialogFragment newInstance(ProfileView towns, ProfileDataListener presenter) {
        TownSearchDialogFragment searchDialogFragment = new TownSearchDialogFragment();
        searchDialogFragment.towns=towns;
        searchDialogFragment.presenter=presenter;
        return searchDialogFragment;
    }

    private void clearSearch() {
        // Clearing the field fires afterTextChanged with empty text, which hides the delete
        // button, spinner and list and sends an empty location to the presenter.
        binding.etWhere.setText(null);
        if (presenter != null) {
            presenter.dismissDialogs();
        }
    }

    private RecyclerView.Adapter getAdapter() {
        // Without towns the list gets no adapter and stays empty.
        return towns!=null?towns.getPresenter():null;
    }

    private void onTextChanged(final String town) {
        if(presenter!=null) {
            presenter.setLocation(town);
        }
    }

    public void showProgress() {
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.pbLoading.setVisibility(View.INVISIBLE);
    }

    private void setupViews() {
        binding.tvDelete.setVisibility(View.INVISIBLE);
        binding.tvDelete.setOnClickListener(v -> clearSearch());
        binding.pbLoading.setVisibility(View.INVISIBLE);
        // The spinner is tinted grey only when a context is attached.
        if(getContext()!=null)
            binding.pbLoading.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(getContext(), R.color.color_grey3),
                    PorterDuff.Mode.MULTIPLY);
        binding.rlClose.setOnClickListener(v -> dismiss());
        binding.rvList.setHasFixedSize(false);
        binding.rvList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        if(getAdapter()!=null)
            binding.rvList.setAdapter(getAdapter());
        binding.etWhere.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only Enter key events; IME action buttons, which send a null event,
                // keep their default handling.
                return (event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode());
            }
        });
        binding.etWhere.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The hint is emptied for 1 to 20 characters and put back for empty text or longer
                // text, such as 25 characters.
                binding.etWhere.setHint(s.length() > 0 && s.length() <= 20 ? "" : getString(R.string.onboarding_dialog_town_hint));
                binding.tvDelete.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // The spinner shows for any text and stays until hideProgress is called.
                binding.pbLoading.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.rvList.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Every edit, clearing included, reaches the presenter through the outer
                // onTextChanged.
                TownSearchDialogFragment.this.onTextChanged(s.toString());
            }
        });
    }

    public void onSearchClicked() {
        this.dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (getDialog().getWindow() != null && getDialog().getWindow().getAttributes()!=null) {
            // Sets the dialog's enter and exit animation.
            getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment.STYLE_NORMAL, so the dialog keeps its frame and takes the
        // full-screen theme.
        setStyle(0, R.style.DialogFullScreen);
        if (presenter == null) dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSearcherTownsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed view hierarchy is not held; binding stays null until the view
        // is created again.
        binding = null;
    }

    @Override
    public void onResume() {
        if (getDialog()!=null && getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Reapplied on every resume so the window fills the screen both ways.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height =ViewGroup.LayoutParams.MATCH_PARENT;
            getDialog().getWindow().setAttributes(params);
        }
        if(getContext()!=null)
            KeyboardUtils.showKeyboard(getContext(),binding.etWhere);
        super.onResume();
    }

    @Override
    public void onPause() {
        if(getContext()!=null)
            KeyboardUtils.hideKeyboard(getContext());
        // Only an empty field is cleared on pause, which also asks the presenter to dismiss
        // dialogs; typed text is kept.
        if (binding.etWhere.getText() != null && TextUtils.isEmpty(binding.etWhere.getText().toString())) {
            clearSearch();
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners go on here, once the binding exists.
        setupViews();
    }

}
