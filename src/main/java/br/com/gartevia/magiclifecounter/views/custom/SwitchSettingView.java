/*
 * Shows a labeled switch row where a tap anywhere on the row toggles the switch. The constructors
 * inflate the binding into this view and take the label from the labelText layout attribute.
 * Outside the layout editor they make the switch itself unclickable and the whole FrameLayout
 * clickable, and each row click is forwarded to the switch.
 */
package br.com.gartevia.magiclifecounter.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import app.theme.StyleableRes;

import app.databinding.SwitchSettingBinding;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchSettingView extends FrameLayout {
    private final SwitchSettingBinding binding;

    /**
     * performClick toggles the switch even though it is not clickable, which fires any listener
     * set through setOnCheckedChangeListener; the clicked view is ignored.
     */
    private static final void clickSwitch(SwitchSettingView view, View clicked) {
        view.binding.switchView.performClick();
    }

    public SwitchSettingView(Context context, AttributeSet attributeSet) {
        // Mask 12 keeps attributeSet and zeroes both style arguments.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public final String getLabelText() {
        return this.binding.labelView.getText().toString();
    }

    public final void setLabelText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.binding.labelView.setText(value);
    }

    public final void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.binding.switchView.setOnCheckedChangeListener(listener);
    }

    /**
     * Setting a state different from the current one also fires the checked-change listener.
     */
    public final void setSwitchChecked(boolean checked) {
        this.binding.switchView.setChecked(checked);
    }

    public SwitchSettingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public SwitchSettingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        SwitchSettingBinding inflate = SwitchSettingBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.SwitchSettingView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            try {
                String value = typedArray.getString(StyleableRes.SwitchSettingView_labelText);
                if (value != null) {
                    setLabelText(value);
                }
            } catch (Exception ignored) {
            } finally {
                typedArray.recycle();
            }
        }
        if (!isInEditMode()) {
            // With the switch unclickable, touches on it fall through to this row's click
            // listener.
            this.binding.switchView.setClickable(false);
            setClickable(true);
            setOnClickListener(v ->
                    clickSwitch(this, v)
            );
        }
    }
}
