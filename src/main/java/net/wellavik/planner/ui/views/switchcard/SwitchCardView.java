package net.wellavik.planner.ui.views.switchcard;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import app.binding.SwitchCardBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import net.wellavik.planner.ui.R;

/**
 * A card with a title, a subtitle, a switch and one content view below them. The change callback
 * runs whenever the switch changes, by a tap or by setCardChecked.
 */
public class SwitchCardView extends FrameLayout {

    private final SwitchCardBinding binding;
    private Function1<? super Boolean, Unit> onCheckedChanged;

    public SwitchCardView(Context context) {
        this(context, null);
    }

    public SwitchCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = SwitchCardBinding.inflate(LayoutInflater.from(context), this, true);
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SwitchCardView);
            binding.titleText.setText(typedArray.getString(R.styleable.SwitchCardView_title));
            binding.subtitleText.setText(typedArray.getString(R.styleable.SwitchCardView_subtitle));
            binding.switcher.setChecked(typedArray.getBoolean(R.styleable.SwitchCardView_checked, false));
            typedArray.recycle();
        }
        binding.switcher.setOnCheckedChangeListener((button, isChecked) -> {
            if (onCheckedChanged != null) onCheckedChanged.invoke(isChecked);
        });
    }

    public boolean getCardChecked() {
        return binding.switcher.isChecked();
    }

    public void setCardChecked(boolean checked) {
        binding.switcher.setChecked(checked);
    }

    public void setOnCheckedChanged(Function1<? super Boolean, Unit> onCheckedChanged) {
        this.onCheckedChanged = onCheckedChanged;
    }

    /** Shows view below the title, in place of the content shown before. */
    public void addContent(View view) {
        binding.content.removeAllViews();
        binding.content.addView(view);
    }
}
