package app.rename;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.LayoutRes;
import app.theme.IdRes;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RenameView extends ConstraintLayout {
    public final static RenameView.Companion Companion = new RenameView.Companion(null);
    private RenameView.Listener listener;
    private android.widget.TextView oldNameView;
    private android.widget.EditText inputField;
    private android.view.View cancelButton;
    private android.view.View changeButton;

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    public interface Listener {
        void onCancel();

        void onChange(String newName);
    }

    public RenameView(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.initViews(context);
    }

    private final void initViews(Context context) {
        // Inflates the layout into this view. Each lookup below expects its id to exist in that
        // layout.
        android.view.View.inflate(context, LayoutRes.renameView, this);
        android.view.View found = this.findViewById(IdRes.oldNameText);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.oldNameView = (android.widget.TextView) found;
        found = this.findViewById(IdRes.inputField);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.inputField = (android.widget.EditText) found;
        found = this.findViewById(IdRes.cancelButton);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.cancelButton = found;
        found = this.findViewById(IdRes.changeButton);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.changeButton = found;
        // In the layout editor preview, no listeners are attached and no delayed tap is scheduled.
        if (!this.isInEditMode()) {
            android.view.View button = this.cancelButton;
            if (this.cancelButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mCancelButton");
                button = null;
            }

            button.setOnClickListener(clicked -> onCancelClick(this, clicked));
            button = this.changeButton;
            if (this.changeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mChangeButton");
                button = null;
            }

            button.setOnClickListener(clicked -> onChangeClick(this, clicked));
            TextView field = this.inputField;
            if (this.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputField");
                field = null;
            }

            // The Enter or Done action from the keyboard is routed through the change button, so
            // it behaves like a tap.
            field.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(this, textView, actionId, event));
            // Simulate a tap on the input field once the view has settled.
            new Handler(Looper.getMainLooper()).postDelayed(() -> focusInput(this), 500L);
        }

    }

    private static final void onCancelClick(RenameView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // With no listener set, clicks are silently ignored.
        RenameView.Listener current = this$0.listener;
        if (current != null) {
            current.onCancel();
        }

    }

    private static final void onChangeClick(RenameView this$0, View it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        RenameView.Listener current = this$0.listener;
        if (current != null) {
            current.onChange(this$0.getNewName());
        }

    }

    private static final boolean onEditorAction(RenameView this$0, TextView v, int actionId, KeyEvent event) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        boolean processed = false;
        // A hardware key comes as IME_NULL with its KeyEvent, so its key code is matched on key down.
        switch (event != null && event.getAction() == KeyEvent.ACTION_DOWN ? event.getKeyCode() : actionId) {
            // Clicking the change button makes the listener receive the same name a tap would
            // give. Execution then falls through to default, so only these ids and keys return true.
            case EditorInfo.IME_ACTION_DONE:    // 6
            case KeyEvent.KEYCODE_DPAD_CENTER: // 23
            case KeyEvent.KEYCODE_ENTER: // 66

                processed = true;
                View button = this$0.changeButton;
                if (this$0.changeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mChangeButton");
                    button = null;
                }

                button.callOnClick();
            default:
                return processed;
        }
    }

    private static final void focusInput(RenameView this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The delayed runnable holds this view. It skips the tap if the context is gone.
        if (this$0.getContext() != null) {
            // A down event (action 0) and an up event (action 1) at (0, 0), both stamped now, are
            // dispatched straight to the field so it reacts as if tapped.
            MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 0, 0.0F, 0.0F, 0);
            MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), 1, 0.0F, 0.0F, 0);
            View field = (View) this$0.inputField;
            if (this$0.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputField");
                field = null;
            }

            field.dispatchTouchEvent(downEvent);
            // Each event is recycled right after dispatch and must not be touched afterwards.
            downEvent.recycle();
            field = (View) this$0.inputField;
            if (this$0.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInputField");
                field = null;
            }

            field.dispatchTouchEvent(upEvent);
            upEvent.recycle();
        }

    }

    // Falls back to the old name unless the input is 1 to 12 characters long.
    private final String getNewName() {
        TextView field = this.inputField;
        if (this.inputField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInputField");
            field = null;
        }

        String name = field.getText().toString();
        // An empty input gives the old name. A 12-character input is kept, and a 13-character one
        // gives the old name.
        return 1 <= name.length() && name.length() < 13 ? name : this.getOldName();
    }

    public final String getOldName() {
        TextView view = this.oldNameView;
        if (this.oldNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOldNameTextView");
            view = null;
        }

        return view.getText().toString();
    }

    /**
     * The shown text is also the fallback that getNewName returns.
     */
    public final void setOldName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView view = this.oldNameView;
        if (this.oldNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mOldNameTextView");
            view = null;
        }

        view.setText((CharSequence) value);
    }

    public final RenameView.Listener getListener() {
        return this.listener;
    }

    /**
     * Passing null detaches the listener, and clicks then do nothing.
     */
    public final void setListener(RenameView.Listener value) {
        this.listener = value;
    }
}
