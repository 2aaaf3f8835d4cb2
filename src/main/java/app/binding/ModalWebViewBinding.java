/*
 * Binds the modal web view layout, a FrameLayout root holding one ModalWebView, to typed fields.
 * inflate creates the layout and passes its root to bind, which returns a binding only when the
 * web view is found. Otherwise it throws with the resource name of the missing view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.res.ids.LayoutIds;
import app.di2.ViewIds;

import fragments.modalwebview.ModalWebView;

public final class ModalWebViewBinding {
    public final FrameLayout rootView;
    public final ModalWebView webView;

    public ModalWebViewBinding(FrameLayout rootView2, ModalWebView webView2) {
        this.rootView = rootView2;
        this.webView = webView2;
    }

    /**
     * Only one child is needed, so a single null check replaces the nested chain; the root cast
     * happens after it succeeds.
     */
    public static ModalWebViewBinding bind(View view) {
        int id = ViewIds.modalWebView;
        ModalWebView webView = (ModalWebView) view.findViewById(id);
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ModalWebViewBinding((FrameLayout) view, webView);
    }

    /**
     * Attaches the root to parent only when asked, after inflating it detached; parent must be
     * non-null in that case.
     */
    public static ModalWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LayoutIds.fragment_modal_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public FrameLayout getRoot() {
        return this.rootView;
    }
}
