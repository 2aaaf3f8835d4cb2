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

import d.i.f.a;
import d.o.a.c_2;

import app.onboarding.signup.presenter.ProfileDataListener;
import app.onboarding.signup.presenter.ProfileView;
import app.ui.binding.DialogSearcherTownsBinding;
import app.ui.util.KeyboardUtils;

/**
 * towns and presenter live only in fields set by newInstance, so every use checks them for null.
 */
public class TownSearchDialogFragment extends c_2 {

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
        // Clearing the text fires afterTextChanged, which pushes an empty query to the presenter
        // before the dialogs are dismissed.
        binding.etWhere.setText(null);
        if (presenter != null) {
            presenter.dismissDialogs();
        }
    }

    private RecyclerView.g_2 getAdapter() {
        // The adapter comes from the view's getPresenter(); when towns is null the list is left
        // without one.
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
        if(b1()!=null)
            binding.pbLoading.getIndeterminateDrawable().setColorFilter(a.d(b1(), R.color.color_grey3),
                    PorterDuff.Mode.MULTIPLY);
        binding.rlClose.setOnClickListener(v -> n3());
        binding.rvList.setHasFixedSize(false);
        binding.rvList.setLayoutManager(new LinearLayoutManager(L(), RecyclerView.VERTICAL, false));
        if(getAdapter()!=null)
            binding.rvList.setAdapter(getAdapter());
        binding.etWhere.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes only hardware Enter key events; editor actions with a null event fall
                // through to default handling.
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
                // The hint shows when the field is empty or longer than 20 characters. Typing 5
                // characters clears it, the 21st brings it back.
                binding.etWhere.setHint(s.length() > 0 && s.length() <= 20 ? "" : w1(R.string.onboarding_dialog_town_hint));
                binding.tvDelete.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Progress appears on any non-empty text and stays until hideProgress runs.
                binding.pbLoading.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                binding.rvList.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                // Every change, including clearing to empty, is forwarded to the presenter.
                TownSearchDialogFragment.this.onTextChanged(s.toString());
            }
        });
    }

    public void onSearchClicked() {
        this.n3();
    }

    @Override
    public void N1(Bundle savedInstanceState) {
        super.N1(savedInstanceState);
        if (q3().getWindow() != null && q3().getWindow().getAttributes()!=null) {
            q3().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        }
    }

    @Override
    public void T1(Bundle savedInstanceState) {
        super.T1(savedInstanceState);
        v3(0, R.style.DialogFullScreen);
    }

    @Override
    public View X1(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogSearcherTownsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void a2() {
        super.a2();
        // After this, binding is null, so showProgress, hideProgress and clearSearch would throw
        // if called.
        binding = null;
    }

    @Override
    public void o2() {
        if (q3()!=null && q3().getWindow() != null) {
            WindowManager.LayoutParams params = q3().getWindow().getAttributes();
            // Both dimensions are forced to MATCH_PARENT so the dialog fills the screen.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height =ViewGroup.LayoutParams.MATCH_PARENT;
            q3().getWindow().setAttributes(params);
        }
        if(b1()!=null)
            KeyboardUtils.showKeyboard(b1(),binding.etWhere);
        super.o2();
    }

    @Override
    public void j2() {
        if(b1()!=null)
            KeyboardUtils.hideKeyboard(b1());
        // Leaving with an empty field dismisses the presenter's dialogs; non-empty text is kept as
        // typed.
        if (binding.etWhere.getText() != null && TextUtils.isEmpty(binding.etWhere.getText().toString())) {
            clearSearch();
        }
        super.j2();
    }

    @Override
    public void s2(View view, Bundle savedInstanceState) {
        super.s2(view, savedInstanceState);
        // setupViews dereferences binding, so it must already be set here.
        setupViews();
    }

}
