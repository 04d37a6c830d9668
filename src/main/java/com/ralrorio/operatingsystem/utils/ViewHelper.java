package com.ralrorio.operatingsystem.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrorio.operatingsystem.widget.webview.BridgeWebView;
import com.tencent.smtt.sdk.WebSettings;

/**
 * Finds views of one activity, fragment root or view tree, caches them by id, and wires the
 * common listeners. Setters ignore ids that are not in the layout.
 */
public class ViewHelper {

    /**
     * Exactly one of mActivity and mRoot is set, and views are looked up in that one.
     */
    private final Activity mActivity;
    private final View mRoot;
    private final Context mContext;
    private final SparseArray<View> mViews = new SparseArray<>();
    /**
     * Bound to the main looper, so postDelay runs on the UI thread whichever thread built this
     * helper.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Views are looked up in the activity's content, so setContentView must already have run.
     */
    public ViewHelper(Activity activity) {
        mActivity = activity;
        mRoot = null;
        mContext = activity;
    }

    /**
     * A null context falls back to the root view's own context.
     */
    public ViewHelper(View root, Context context) {
        mActivity = null;
        mRoot = root;
        // root must not be null; it is dereferenced here when context is null.
        mContext = context != null ? context : root.getContext();
    }

    public ViewHelper(View root, Fragment fragment) {
        // A fragment that is not attached gives a null context, so the root's context is used.
        this(root, fragment.getContext());
    }

    /**
     * Only views that were found are cached, so an id looked up before its layout is inflated is
     * found later.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = mActivity != null ? mActivity.findViewById(id) : mRoot.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        // The cast is checked where the result is assigned, so an id of the wrong view type throws
        // ClassCastException in the caller, e.g. a non-TextView passed to setText.
        return (T) view;
    }

    public void setClick(int id, View.OnClickListener l) {
        View view = getView(id);
        if (view != null) {
            view.setOnClickListener(l);
        }
    }

    public void setText(int id, CharSequence text) {
        TextView view = getView(id);
        if (view != null) {
            view.setText(text);
        }
    }

    public void setEnable(boolean enable, int... ids) {
        for (int id : ids) {
            View view = getView(id);
            if (view != null) {
                view.setEnabled(enable);
            }
        }
    }

    /**
     * Hidden views are GONE, so they take no space.
     */
    public void setVisible(boolean visible, int... ids) {
        for (int id : ids) {
            View view = getView(id);
            if (view != null) {
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Drops the focus and hides the soft keyboard opened for this field.
     */
    public void clearEditFocus(int id) {
        EditText editText = getView(id);
        if (editText == null) {
            return;
        }
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // With the field detached the window token is null and nothing is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public void setTextChangeListener(int id, final OnTextChanged on, final AfterTextChanged after) {
        EditText editText = getView(id);
        if (editText == null) {
            return;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (on != null) {
                    on.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (after != null) {
                    after.afterTextChanged(s);
                }
            }
        });
    }

    /**
     * The listener runs when the keyboard's search action (or the enter key) is pressed in the
     * field, with the field's current text.
     */
    public void setOnEditorSearchListener(int id, final OnSearchActionListener l) {
        final EditText editText = getView(id);
        if (editText == null) {
            return;
        }
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send the enter key instead of the search action. Only ACTION_DOWN
            // counts, so one press searches once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (l != null) {
                    // Reads the text at the moment of the press.
                    l.search(editText, v.getText().toString());
                }
                // Consumed even when l is null, so the keyboard's own handling of the action does
                // not run.
                return true;
            }
            return false;
        });
    }

    public View inflateView(ViewGroup parent, int layoutId, boolean attachToRoot) {
        // parent supplies the layout params even when attachToRoot is false.
        return LayoutInflater.from(mContext).inflate(layoutId, parent, attachToRoot);
    }

    /**
     * Sets up the page settings the H5 pages need and loads url; an empty url loads nothing.
     * The web view's clients are left to their owners.
     */
    public void setWebView(BridgeWebView webView, String url) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        // Lets scripts open windows without a user gesture.
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setAllowFileAccess(true);
        // Together with overview mode, a page without a viewport tag is zoomed out to fit the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("UTF-8");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /**
     * Runs r on the main thread after delayMs; destroy cancels what has not run yet.
     */
    public void postDelay(Runnable r, long delayMs) {
        mHandler.postDelayed(r, delayMs);
    }

    public void destroy() {
        // A null token removes everything posted through this helper's handler, and nothing from
        // other handlers.
        mHandler.removeCallbacksAndMessages(null);
        // Views asked for after this are looked up again.
        mViews.clear();
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }

    public interface OnSearchActionListener {
        void search(EditText view, String searchContent);
    }
}
