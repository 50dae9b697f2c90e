/*
 * Shows a labeled number setting with increment and decrement buttons inside a FrameLayout. The
 * constructors inflate the binding into this view and take the label from the labelText layout
 * attribute. Outside the layout editor they attach HoldTouchListener instances whose handlers
 * forward to the ButtonsClickListener. Presses only notify that listener; the shown number changes
 * only through setNumber, and getNumber parses it back from the text.
 */
package br.com.gartevia.magiclifecounter.views.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.theme.StyleableRes;

import kotlin.Unit;

import app.databinding.NumberChangerSettingBinding;

import kotlin.jvm.functions.Function1;

import listeners.HoldTouchListener;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NumberChangerSettingView extends FrameLayout {
    public static final Companion Companion = new Companion(null);
    private final NumberChangerSettingBinding binding;
    /**
     * Null until setOnButtonsClickListener is called; both touch handlers check for null, so
     * presses before then do nothing.
     */
    private ButtonsClickListener onButtonsClickListener;

    public interface ButtonsClickListener {
        void onIncrementClick();
        void onDecrementClick();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * The int argument is ignored; each call triggers one onDecrementClick on the current
     * listener.
     */
    private final class DecrementTouchHandler extends Lambda implements Function1 {
        DecrementTouchHandler() {
            super(1);
        }

        public final void invoke(int value) {
            ButtonsClickListener onButtonsClickListener = NumberChangerSettingView.this.getOnButtonsClickListener();
            if (onButtonsClickListener != null) {
                onButtonsClickListener.onDecrementClick();
            }
        }

        /**
         * Called through Function1: unboxes any Number to int and returns Unit.
         */
        @Override
        public Object invoke(Object p1) {
            invoke(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
    }

    private final class IncrementTouchHandler extends Lambda implements Function1 {
        IncrementTouchHandler() {
            super(1);
        }

        public final void invoke(int value) {
            ButtonsClickListener onButtonsClickListener = NumberChangerSettingView.this.getOnButtonsClickListener();
            if (onButtonsClickListener != null) {
                onButtonsClickListener.onIncrementClick();
            }
        }

        @Override
        public Object invoke(Object p1) {
            invoke(((Number) p1).intValue());
            return Unit.INSTANCE;
        }
    }

    public NumberChangerSettingView(Context context, AttributeSet attributeSet) {
        // Mask 12 sets bits 4 and 8, so both style arguments become 0 while attributeSet is kept.
        this(context, attributeSet, 0, 0, 12, null);
    }

    public final String getLabelText() {
        return this.binding.labelView.getText().toString();
    }

    /**
     * Any text that does not parse, such as an empty field, yields 0 instead of an exception; "07"
     * written by setNumber reads back as 7.
     */
    public final int getNumber() {
        try {
            return Integer.parseInt(this.binding.numberView.getText().toString());
        } catch (Exception ignored) {
            return 0;
        }
    }

    public final ButtonsClickListener getOnButtonsClickListener() {
        return this.onButtonsClickListener;
    }

    public final void setLabelText(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.binding.labelView.setText(value);
    }

    public final void setNumber(int value) {
        // Pads to at least two digits: 7 becomes "07", 123 stays "123", and -3 stays "-3" because
        // it already has two characters.
        String format = String.format("%02d", value);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        this.binding.numberView.setText(format);
    }

    public final void setOnButtonsClickListener(ButtonsClickListener listener) {
        this.onButtonsClickListener = listener;
    }

    /**
     * Each set bit replaces one argument with its default: bit 2 clears attributeSet, bit 4 zeroes
     * defStyleAttr, and bit 8 zeroes defStyleRes.
     */
    public NumberChangerSettingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet,
                (mask & 4) != 0 ? 0 : defStyleAttr,
                (mask & 8) != 0 ? 0 : defStyleRes);
    }

    public NumberChangerSettingView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        // The layout is inflated with this view as its parent, so the binding's views exist before
        // any attribute is read.
        NumberChangerSettingBinding inflate = NumberChangerSettingBinding.inflate(LayoutInflater.from(context), this);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        this.binding = inflate;
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableRes.NumberChangerSettingView);
            Intrinsics.checkNotNullExpressionValue(typedArray, "obtainStyledAttributes(...)");
            try {
                // A missing labelText attribute gives null and keeps the inflated label; errors
                // while reading are swallowed, and the array is recycled either way.
                String value = typedArray.getString(StyleableRes.NumberChangerSettingView_labelText);
                if (value != null) {
                    setLabelText(value);
                }
            } catch (Exception ignored) {
            } finally {
                typedArray.recycle();
            }
        }
        // The layout editor preview gets no touch listeners.
        if (!isInEditMode()) {
            this.binding.decrementButton.setOnTouchListener(new HoldTouchListener(100, new DecrementTouchHandler()));
            this.binding.incrementButton.setOnTouchListener(new HoldTouchListener(100, new IncrementTouchHandler()));
        }
    }
}
