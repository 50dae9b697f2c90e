/*
 * Builds a rename panel from an inflated layout that shows the current name, an edit field and
 * cancel and change buttons, and reports the user's choice to an optional Listener. initViews
 * binds the child views once, at construction. Outside edit mode it wires both buttons, routes
 * keyboard done and enter actions to the change button, and after 500 ms sends a synthetic tap to
 * the field. Every change path goes through getNewName, so the listener receives either the typed
 * text or, if its length is outside 1 to 12, the current old name.
 */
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
    public final static Companion Companion = new Companion(null);
    /**
     * Null until setListener is called; while it is null, both button handlers do nothing.
     */
    private Listener listener;
    private TextView oldNameView;
    /**
     * The child view fields are bound in initViews, and each read checks for null and throws an
     * uninitialized-property exception naming the field.
     */
    private EditText inputField;
    private View cancelButton;
    private View changeButton;

    public static final class Companion {

        private Companion() {
        }

        /**
         * The class has no members besides its constructors, and this marker constructor only
         * delegates to the private one.
         */
        public Companion(DefaultConstructorMarker marker) {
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
        // This view is passed as the parent, so the layout's children become children of this
        // ConstraintLayout and the lookups below can find them.
        View.inflate(context, LayoutRes.renameView, this);
        View found = this.findViewById(IdRes.oldNameText);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.oldNameView = (TextView) found;
        found = this.findViewById(IdRes.inputField);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.inputField = (EditText) found;
        found = this.findViewById(IdRes.cancelButton);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.cancelButton = found;
        found = this.findViewById(IdRes.changeButton);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.changeButton = found;
        // In a layout editor preview, the listeners and the delayed focus are skipped, and only
        // the views are bound.
        if (!this.isInEditMode()) {
            View button = this.cancelButton;
            if (this.cancelButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cancelButton");
            }

            button.setOnClickListener(clicked -> onCancelClick(this, clicked));
            button = this.changeButton;
            if (this.changeButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("changeButton");
            }

            button.setOnClickListener(clicked -> onChangeClick(this, clicked));
            TextView field = this.inputField;
            if (this.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputField");
            }

            field.setOnEditorActionListener((textView, actionId, event) -> onEditorAction(this, textView, actionId, event));
            // Simulate a tap on the input field once the view has settled.
            new Handler(Looper.getMainLooper()).postDelayed(() -> focusInput(this), 500L);
        }

    }

    /**
     * Forwards to listener.onCancel and does nothing when no listener is set.
     */
    private static final void onCancelClick(RenameView view, View clicked) {
        Listener current = view.listener;
        if (current != null) {
            current.onCancel();
        }

    }

    /**
     * The name is only read when a listener exists, so getNewName is not evaluated otherwise.
     */
    private static final void onChangeClick(RenameView view, View clicked) {
        Listener current = view.listener;
        if (current != null) {
            current.onChange(view.getNewName());
        }

    }

    /**
     * Example: the soft keyboard's Done arrives as actionId 6 with a null event and matches. An
     * Enter key down carries key code 66 and matches. A hardware key up falls back to actionId,
     * which is IME_NULL (0) for hardware keys, so it returns false.
     */
    private static final boolean onEditorAction(RenameView view, TextView v, int actionId, KeyEvent event) {
        boolean processed = false;
        // A hardware key comes as IME_NULL with its KeyEvent, so its key code is matched on key down.
        switch (event != null && event.getAction() == KeyEvent.ACTION_DOWN ? event.getKeyCode() : actionId) {
            // Clicking the change button makes the listener receive the same name a tap would
            // give. Execution then falls through to default, so only these ids and keys return true.
            case EditorInfo.IME_ACTION_DONE:    // 6
            case KeyEvent.KEYCODE_DPAD_CENTER: // 23
            case KeyEvent.KEYCODE_ENTER: // 66

                // Set before the click, so the action counts as handled even if no listener is
                // attached.
                processed = true;
                View button = view.changeButton;
                if (view.changeButton == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("changeButton");
                }

                button.callOnClick();
            default:
                return processed;
        }
    }

    /**
     * Runs on the main looper 500 ms after construction and is skipped when the context is null.
     */
    private static final void focusInput(RenameView view) {
        if (view.getContext() != null) {
            // A down event and an up event at (0, 0), both stamped now, are
            // dispatched straight to the field so it reacts as if tapped.
            MotionEvent downEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0.0F, 0.0F, 0);
            MotionEvent upEvent = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0.0F, 0.0F, 0);
            View field = view.inputField;
            if (view.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputField");
            }

            field.dispatchTouchEvent(downEvent);
            // Each event goes back to the MotionEvent pool right after its dispatch and must not
            // be used after that.
            downEvent.recycle();
            field = view.inputField;
            if (view.inputField == null) {
                Intrinsics.throwUninitializedPropertyAccessException("inputField");
            }

            field.dispatchTouchEvent(upEvent);
            upEvent.recycle();
        }

    }

    // Falls back to the old name unless the input is 1 to 12 characters long.
    private final String getNewName() {
        TextView field = this.inputField;
        if (this.inputField == null) {
            Intrinsics.throwUninitializedPropertyAccessException("inputField");
        }

        String name = field.getText().toString();
        // Example: "" (length 0) and a 13-character string both give getOldName(), while "Bob"
        // (length 3) is returned as typed. Length counts UTF-16 chars and the text is not trimmed,
        // so "   " passes.
        return 1 <= name.length() && name.length() < 13 ? name : this.getOldName();
    }

    /**
     * The old name exists only as the TextView's text, with no separate field.
     */
    public final String getOldName() {
        TextView view = this.oldNameView;
        if (this.oldNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldNameView");
        }

        return view.getText().toString();
    }

    /**
     * Also changes the fallback that getNewName returns for out-of-range input.
     */
    public final void setOldName(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        TextView view = this.oldNameView;
        if (this.oldNameView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("oldNameView");
        }

        view.setText(value);
    }

    public final Listener getListener() {
        return this.listener;
    }

    /**
     * Passing null stops notifications from the next click or editor action onward.
     */
    public final void setListener(Listener value) {
        this.listener = value;
    }
}
