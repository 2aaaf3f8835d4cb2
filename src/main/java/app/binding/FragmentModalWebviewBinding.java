package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import br.com.casamentos.launcher.R;

import fragments.modalwebview.ModalWebView;

/**
 * Views of R.layout.fragment_modal_webview.
 */
public final class FragmentModalWebviewBinding {
    public final FrameLayout root;
    public final ModalWebView webView;

    private FragmentModalWebviewBinding(FrameLayout root, ModalWebView webView) {
        this.root = root;
        this.webView = webView;
    }

    public static FragmentModalWebviewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_modal_webview, parent, attachToParent);
        return new FragmentModalWebviewBinding((FrameLayout) root, root.findViewById(R.id.webView));
    }
}
