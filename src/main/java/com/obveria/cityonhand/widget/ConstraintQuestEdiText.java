/*
 * EditText that forwards beforeTextChanged and onTextChanged to an optional
 * ConstraintQuestTextWatcher at once but debounces afterTextChanged: each edit cancels the pending
 * MyTask and reposts it 600 ms later, so the watcher hears afterTextChanged only once typing
 * pauses. Each constructor calls init, which registers the view as its own TextWatcher.
 */
package com.obveria.cityonhand.widget;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public class ConstraintQuestEdiText extends DrawableEditText implements TextWatcher {
    private Handler constraintQuestHandler;
    private ConstraintQuestEdiText.MyTask constraintQuestTask;
    /**
     * Latest Editable seen by afterTextChanged; MyTask hands this one to the watcher when it
     * finally runs.
     */
    private Editable afterEditable;

    public ConstraintQuestEdiText(Context context) {
        super(context);
        init();
    }

    public ConstraintQuestEdiText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ConstraintQuestEdiText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // The no-argument Handler binds to the Looper of the constructing thread, so MyTask runs
        // on that thread.
        constraintQuestHandler = new Handler();
        constraintQuestTask = new MyTask(this);
        this.addTextChangedListener(this);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        return super.onKeyPreIme(keyCode, event);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (constraintQuestTextWatcher != null) {
            constraintQuestTextWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (constraintQuestTextWatcher != null) {
            constraintQuestTextWatcher.onTextChanged(s, start, before, count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        afterEditable = s;
        if (constraintQuestHandler == null) {
            return;
        }
        constraintQuestHandler.removeCallbacks(constraintQuestTask);
        // Example: edits at 0, 300 and 500 ms leave a single task due at 1100 ms, and the watcher
        // is called once, with the Editable from the 500 ms edit.
        constraintQuestHandler.postDelayed(constraintQuestTask, 600);
    }

    /**
     * Detaches the view as its own watcher, so later edits are neither forwarded nor debounced; a
     * task already posted is not removed and can still fire.
     */
    public void removeTextChanged() {
        this.removeTextChangedListener(this);
    }

    /**
     * Holds the view only through a WeakReference, so a posted task does not keep it alive; if the
     * view is gone or no watcher is set, run does nothing.
     */
    public static class MyTask implements Runnable {
        Reference<ConstraintQuestEdiText> reference;

        public MyTask(ConstraintQuestEdiText editText) {
            reference = new WeakReference<>(editText);
        }

        @Override
        public void run() {
            ConstraintQuestEdiText questEdiText = reference.get();
            if (questEdiText != null && questEdiText.constraintQuestTextWatcher != null) {
                questEdiText.constraintQuestTextWatcher.afterTextChanged(questEdiText.afterEditable);
            }
        }
    }

    public ConstraintQuestTextWatcher constraintQuestTextWatcher;

    public void setConstraintTextChangedListener(ConstraintQuestTextWatcher constraintQuestTextWatcher) {
        this.constraintQuestTextWatcher = constraintQuestTextWatcher;
    }

    public interface ConstraintQuestTextWatcher {
        void afterTextChanged(Editable s);

        void beforeTextChanged(CharSequence s, int start, int count,
                               int after);

        void onTextChanged(CharSequence s, int start, int before, int count);
    }

}
